@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.dalsatix.activities.mapmenu.MapOverlaysFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import settings.SettingsRepository
import settings.StoredSetting

/**
 * Collector whose action depends on [mode]: 0 reloads the data store state, 1 updates the marker
 * categories of the overlays screen, 2 stores the latest setting, 3 fills the libraries list and
 * any other mode keeps the first value and aborts the collection.
 */
internal class FlowCollectorAction(
  private val target: Any?,
  private val mode: Int,
) : FlowCollector<Any?> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val dataStore = target as DataStoreHandle
        // Once the store is closed, later emissions are ignored instead of triggering a reload.
        if (dataStore.stateHolder.currentState !is ClosedState) {
          dataStore.reloadState(true)
        }
      }
      1 -> {
        val fragment = target as MapOverlaysFragment
        // The whole list is replaced, so every row is redrawn.
        fragment.markerCategorySection.items = value as List<Nothing>
        fragment.adapter.notifyDataSetChanged()
      }
      2 -> (target as SettingsRepository).currentSetting.set(value as StoredSetting)
      3 -> {
        val itemAdapter: zc.a_2 = (target as LibsSupportFragment).a
        val items = ArrayList<ad.a_2>()
        // Models that the mapping turns into null are dropped.
        for (model in value as Iterable<Any?>) {
          val item = itemAdapter.d.invoke(model) as ad.a_2?
          if (item != null) {
            items.add(item)
          }
        }
        itemAdapter.a(items, true)
      }
      else -> {
        (target as Ref.ObjectRef<Any?>).element = value
        // The exception stops the upstream after the first value. The caller reads that value from
        // the ObjectRef.
        throw AbortFlowException(this)
      }
    }
  }
}
