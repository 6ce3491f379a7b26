package app.ui.menu

import android.view.View
import app.downloads.DownloadItem
import app.downloads.DownloadItemViewHolder
import com.dalsatix.downloads.DownloadCenterFragment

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
            // Kinds other than 1 are not handled here, and the long click is not consumed.
            // The map-pack tile long presses are MapPresetMainMenuFragment's tile listeners.
            else -> return false
        }
    }

}
