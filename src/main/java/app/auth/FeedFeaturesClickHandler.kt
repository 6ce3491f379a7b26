/*
 * Click listener for FeedFeaturesFragment whose action is fixed by actionId when it is built. An
 * id of 0 opens MainActivity, and any other value passes the privacy-preferences action to
 * NavigationHelper.navigateIfExists.
 */
package app.auth

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.util3.NavigationHelper
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.FeedFeaturesFragment
import com.dalsatix.android.gaiagps.pro.R

class FeedFeaturesClickHandler(
    private val fragment: FeedFeaturesFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.startActivity(Intent(fragment.context, MainActivity::class.java))
            }

            else -> {
                // findNavController throws IllegalStateException unless the fragment sits inside a
                // navigation host.
                val navController = NavHostFragment.findNavController(fragment)
                NavigationHelper.navigateIfExists(
                    navController,
                    ActionOnlyNavDirections(R.id.navigate_to_privacy_preferences)
                )
            }
        }
    }
}
