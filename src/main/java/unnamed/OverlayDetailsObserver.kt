/*
 * Reacts to the outcome of an overlay-details operation: success navigates up from the fragment,
 * and failure shows a short error toast and leaves the screen open.
 */
package unnamed

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment

class OverlayDetailsObserver(val fragment: OverlayDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) fragment.findNavController().navigateUp()
        else Toast.makeText(fragment.context, R.string.error, Toast.LENGTH_SHORT).show()
    }
}
