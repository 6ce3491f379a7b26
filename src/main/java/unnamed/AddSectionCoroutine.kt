/*
 * Lets a coroutine add one map source section to the separated recycler adapter.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter

private suspend fun SeparatedRecyclerViewAdapter<MapSourceRecyclerSection>.addSection(section: MapSourceRecyclerSection) {
    this.addSection(section)
}
