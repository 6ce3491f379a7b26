/*
 * Click handler for the map preset menu: capture 0 hides the map menu drawer, and any other value
 * starts the download-map behavior with the map packs menu as the event source.
 */
package unnamed

import android.view.View

import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.util.ItlyEventSource

class MapPresetMenuClickListener(
    private val fragment: MapPresetMainMenuFragment,
    private val capture: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (capture) {
            0 -> {
                val app = fragment.app
                app.mainActivity.hideMapMenuDrawer()
            }
            else -> {
                val app = fragment.app
                val mainMapBehavior = app.mainActivity.getMainMapBehavior()
                // Nothing happens when the main activity has no main map behavior.
                mainMapBehavior?.startDownloadMapBehavior(ItlyEventSource.MAP_PACKS_MENU)
            }
        }
    }
}
