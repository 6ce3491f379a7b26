/*
 * Collects the menu view model's base layers cursor flow, passing each value to a section
 * collector built with kind 1.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapMenuFragment

public class MapMenuBaseLayersCollector(
  private val fragment: MapMenuFragment,
) {
  public suspend fun collect() {
    fragment.mapMenuViewModel.baseLayersCursor.collect(LayerSectionCursorCollector(fragment,
        1))
  }
}
