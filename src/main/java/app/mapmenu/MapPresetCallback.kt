/*
 * One-argument callback that updates a MapPresetMainMenuFragment according to kind. Kind 0 sends a
 * preset list to the tile adapter, 1 handles a paywall flag, 2 marks a selected preset, and any
 * other kind sends base map layers to the overlay adapter. The argument is cast without a check
 * for each kind, so a value of the wrong type throws. The list kinds prepend a null entry, which
 * the adapters render as a special tile.
 */
package app.mapmenu

import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import app.newsletter.AnalyticsButton
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.maps.MapSource

class MapPresetCallback(private val fragment: MapPresetMainMenuFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val presets = p1 as List<DisplayMapPreset>

                // The leading null item is shown as the "add pack" tile
                val listWithAddButton = mutableListOf<DisplayMapPreset?>()
                listWithAddButton.add(null)
                listWithAddButton.addAll(presets)
                (fragment.binding.secondList.adapter as? MapPresetTileAdapter)?.submitList(listWithAddButton) {
                    // Runs after the diff is committed, so the spacing decorations are recomputed
                    // for the new item count.
                    fragment.binding.secondList.invalidateItemDecorations()
                }
            }
            1 -> {
                val showPaywall = p1 as Boolean
                if (showPaywall) {
                    val activity: MainActivity? = d4_2.u(fragment)
                    activity?.showPaywall(AnalyticsButton.PremiumLayer)
                    // Resetting the flag means each true emission opens the paywall once, rather
                    // than again on the next observation.
                    fragment.menuViewModel.showPremiumPaywall.value = false
                }
            }
            2 -> {
                val newPreset = p1 as app.database.factories.MapPreset
                (fragment.binding.secondList.adapter as? MapPresetTileAdapter)?.setSelectedPreset(newPreset)
            }
            else -> {
                val baseMapLayers = p1 as List<MapSource?>
                val overlayAdapter = fragment.binding.firstList.adapter as? MapOverlayAdapter
                // The leading null item is shown as an extra tile in front of the layers
                val newBaseMapLayersList = mutableListOf<MapSource?>()
                newBaseMapLayersList.add(null)
                newBaseMapLayersList.addAll(baseMapLayers)
                // No commit callback here, so this list's decorations are not invalidated after
                // the update.
                overlayAdapter?.submitList(newBaseMapLayersList)
            }
        }
    }
}
