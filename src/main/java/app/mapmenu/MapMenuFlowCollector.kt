/*
 * Collects the map menu's flows and applies each emitted value to the fragment according to the
 * mode. Modes 0, 1 and 2 receive a Cursor or null, put it into the available, base or visible
 * layer section, and redraw that section's adapter. Any other mode receives a UiState and shows
 * the paywall when that state asks for the freemium alert.
 */
package app.mapmenu

import android.database.Cursor
import app.newsletter.AnalyticsButton
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.mapmenu.MapMenuFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MapMenuFlowCollector(
    private val fragment: MapMenuFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Cursor?
                fragment.availableLayerSection.let {
                    it.cursor = value
                    it.adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                value as Cursor?
                fragment.baseLayerSection.let {
                    it.cursor = value
                    it.adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                value as Cursor?
                fragment.visibleLayerSection.let {
                    it.cursor = value
                    it.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                value as UiState

                // The flag is cleared right after the paywall is shown, so the next state,
                // including the copy this update emits, does not show it again; update swaps the
                // state atomically.
                if(value.showFreemiumAlert) {
                    d4_2.u(fragment)?.showPaywall(
                        AnalyticsButton.PremiumLayer
                    )
                    fragment.viewModel.uiState.update { it.copy(showFreemiumAlert = false) }
                }
            }
        }
    }
}
