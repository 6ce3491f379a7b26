package unnamed

import android.database.Cursor

import com.dalsatix.activities.mapmenu.MapMenuFragment

import kotlinx.coroutines.flow.FlowCollector

// kind selects the section that receives the cursor: 0 available, 1 base, otherwise visible layers.
class LayerSectionCursorCollector(val fragment: MapMenuFragment, val kind: Int) : FlowCollector<Cursor?> {
    override suspend fun emit(value: Cursor?) {
        when (kind) {
            // A null cursor is passed through, and each emission replaces the chosen section's
            // previous cursor.
            0 -> this.fragment.availableLayerSection.cursor = value
            1 -> this.fragment.baseLayerSection.cursor = value
            else -> this.fragment.visibleLayerSection.cursor = value
        }
    }
}
