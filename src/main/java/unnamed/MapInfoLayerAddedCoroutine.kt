/*
 * After a layer is added on the map info screen, hides the add button and shows a toast saying so.
 */
package unnamed

import android.view.View
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.util.showDefaultToast

internal fun mapInfoLayerAdded(fragment: MapInfoFragment) {
    val binding = fragment.binding
    binding.addButton.visibility = View.GONE
    binding.addButton.context.showDefaultToast(
        com.dalsatix.R.string.layer_added
    )
}
