/*
 * Global-layout listener whose behaviour is picked by kind. Kind 0 adds spacing to the three tile
 * lists of a MapPresetMainMenuFragment once their widths are known. Kind 1 handles a cascading
 * popup menu and any other kind a standard one: the popup is re-shown while its anchor is visible,
 * or else dismissed. The target is cast according to kind, so a mismatched target and kind throws
 * ClassCastException. Kind 0 unregisters itself on its first pass, while the popup kinds stay
 * registered and run on every layout.
 */
package app.mapmenu

import android.view.ViewTreeObserver
import app.decoration.SpacingItemDecoration
import app.popup.CascadingPopupMenu
import app.popup.StandardPopupMenu
import com.dalsatix.MapApplication
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.android.gaiagps.pro.R

class MapLayoutListener(private val target: Any?, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = target as MapPresetMainMenuFragment

                // Removing the listener first makes the decorations get added once, since every
                // later layout pass would otherwise stack another SpacingItemDecoration.
                fragment.binding.root.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)

                val baseMapCellWidth: Int =
                    MapApplication.getInstance().baseContext.resources
                        .getDimensionPixelSize(R.dimen.map_preset_tile_width)
                var totalRecyclerWidth: Int = fragment.binding.secondList.width
                // Worked example: width 1000 and tile 300 give 3 tiles and 100 spare pixels, so
                // the offset is 100 / 3 / 2 = 16 with integer division. The list must be at least
                // one tile wide, since the tile count is a divisor.
                val numLayerButtons = (totalRecyclerWidth / baseMapCellWidth)
                var remainingSpace = (totalRecyclerWidth - (numLayerButtons * baseMapCellWidth))
                var baseMapSpaceOffset = (remainingSpace / numLayerButtons) / 2
                fragment.binding.secondList.addItemDecoration(SpacingItemDecoration(baseMapSpaceOffset))

                // Do the same thing for the other two lists
                totalRecyclerWidth = fragment.binding.firstList.width
                // All three lists use the same tile-width dimension, so they share one spacing
                // formula.
                val mapLayerCellWidth: Int = baseMapCellWidth
                val numBaseMapButtons = (totalRecyclerWidth / mapLayerCellWidth)
                remainingSpace = (totalRecyclerWidth - (numBaseMapButtons * mapLayerCellWidth))
                baseMapSpaceOffset = (remainingSpace / numBaseMapButtons) / 2
                fragment.binding.firstList.addItemDecoration(SpacingItemDecoration(baseMapSpaceOffset))


                totalRecyclerWidth = fragment.binding.thirdList.width
                val filterCellWidth: Int = baseMapCellWidth
                val numFilterButtons = (totalRecyclerWidth / filterCellWidth)
                remainingSpace = (totalRecyclerWidth - (numFilterButtons * filterCellWidth))
                baseMapSpaceOffset = (remainingSpace / numFilterButtons) / 2
                fragment.binding.thirdList.addItemDecoration(SpacingItemDecoration(baseMapSpaceOffset))
            }
            1 -> {
                // Re-show the popups while the anchor is visible, otherwise dismiss the menu
                val menu = target as CascadingPopupMenu
                val showingMenus = menu.showingMenus
                // Acts only while the menu is open with at least one level.
                if (menu.isShowing() && showingMenus.size > 0 && !showingMenus[0].window.F) {
                    val anchorView = menu.anchorView
                    if (anchorView != null && anchorView.isShown) {
                        // Every open cascade level is re-shown, not just the top one, so the whole
                        // cascade follows the anchor.
                        for (entry in showingMenus) {
                            entry.window.show()
                        }
                    } else {
                        menu.dismiss()
                    }
                }
            }
            else -> {
                // Re-show the popup while the anchor is visible, otherwise dismiss the menu
                val menu = target as StandardPopupMenu
                val popupWindow = menu.popupWindow
                if (menu.isShowing() && !popupWindow.F) {
                    val anchorView = menu.anchorView
                    if (anchorView != null && anchorView.isShown) {
                        // Re-shown on each layout pass for as long as the anchor stays shown.
                        popupWindow.show()
                    } else {
                        menu.dismiss()
                    }
                }
            }
        }
    }
}
