/*
 * Handles clicks in the map menu, with behaviour fixed by the action code given at construction.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.util.Connectivity
import com.dalsatix.util.safeNavigate
import com.dalsatix.util.showDefaultToast

class MapMenuClickListener(
    private val fragment: MapMenuFragment,
    private val clickAction: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Code 0 closes the map menu drawer; any other code opens the add-layers screen, or shows
        // a no-internet toast when offline.
        when(clickAction) {
            0 -> fragment.app.mainActivity.hideMapMenuDrawer()
            else -> {
                // When the fragment has no context, such as after it is detached, the click does
                // nothing.
                fragment.context?.let {
                    if (!Connectivity.isConnected(it)) {
                        it.showDefaultToast(R.string.internet_not_available)
                    } else {
                        fragment.findNavController().safeNavigate(R.id.action_add_layers)
                    }
                }
            }
        }
    }
}
