package app.ui.menu

import com.dalsatix.util.safeNavigate
import android.view.View
import android.widget.PopupMenu
import app.downloads.DownloadItem
import app.downloads.DownloadItemViewHolder
import app.mapmenu.DisplayMapPreset
import app.mapmenu.MapOverlayAdapter
import app.mapmenu.MapPresetMenuToPresetDetailsAction
import app.mapmenu.MapPresetMenuToSavedMapOverlayDetailsAction
import app.mapmenu.MapPresetTileAdapter
import app.mapmenu.MapSourceMenuListener
import app.legends.MapSourceAdapter
import app.overlay.DisplayMapOverlay
import app.util3.NavigationHelper
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.maps.MapSource

/**
 * Long-click listener shared by several views; [kind] selects the behaviour and
 * [receiver] and [argument] hold the values it works on.
 */
public class ItemLongClickListener(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : View.OnLongClickListener {
    /**
     * Returning true consumes the long click. Returning false lets it reach other handlers.
     */
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            1 -> {
                val holder = receiver as DownloadItemViewHolder
                val item = argument as DownloadItem
                val fragment = holder.adapter.listener as DownloadCenterFragment
                // Inactive downloads get no menu, yet the long press is still consumed.
                if (item.isActive) {
                    // Set before showing the menu so its handler knows which item was pressed.
                    fragment.contextMenuItem = item
                    fragment.activeDownloadRecyclerView.showContextMenu()
                }
                return true
            }
            2 -> {
                val adapter = receiver as MapSourceAdapter
                val source = argument as MapSource
                val context = view.context
                val menu = PopupMenu(context, view)
                menu.inflate(R.menu.map_menu_context)
                // The handler is bound to this adapter and this source.
                menu.setOnMenuItemClickListener(MapSourceMenuListener(adapter, source))
                menu.show()
                return true
            }
            3 -> {
                val adapter = receiver as MapOverlayAdapter
                val displayOverlay = argument as DisplayMapOverlay
                val listener = adapter.clickListener
                val overlay = displayOverlay.mapSource
                NavigationHelper.findNavController(listener.fragment).safeNavigate(MapPresetMenuToSavedMapOverlayDetailsAction(overlay))
                return true
            }
            4 -> {
                val adapter = receiver as MapPresetTileAdapter
                val displayPreset = argument as DisplayMapPreset
                val listener = adapter.clickListener
                val preset = displayPreset.preset
                // The analytics event is logged before navigating, so it is sent even if
                // navigation does nothing.
                ampli.editMapPack(preset.id, preset.name)
                NavigationHelper.findNavController(listener.fragment).safeNavigate(MapPresetMenuToPresetDetailsAction(preset.id))
                return true
            }
            // Kinds other than 1 to 4 are not handled here, and the long click is not consumed.
            else -> return false
        }
    }

}
