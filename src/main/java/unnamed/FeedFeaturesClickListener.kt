/*
 * Handles clicks on the feed features screen in one of two ways, chosen by a mode set when the
 * listener is created. Mode 0 starts MainActivity from the fragment's context. Any other mode uses
 * the navigation controller to go to the privacy preferences destination. The clicked view is
 * never read.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.FeedFeaturesFragment
import com.dalsatix.activities.auth.FeedFeaturesFragmentDirections
import com.dalsatix.util.safeNavigate

internal class FeedFeaturesClickListener(
    private val fragment: FeedFeaturesFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val i = Intent(fragment.context, MainActivity::class.java)
                fragment.startActivity(i)
            }
            else -> {
                val action = FeedFeaturesFragmentDirections.navigateToPrivacyPreferences()
                // The navigation goes through safeNavigate, not navigate.
                fragment.findNavController().safeNavigate(action)
            }
        }
    }
}
