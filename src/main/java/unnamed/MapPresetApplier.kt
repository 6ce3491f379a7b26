/*
 * Applies the sources of the selected map preset through the model's controller, then reloads the
 * main maps.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.maps.MapSourceController

public class MapPresetApplier(
  private val model: MapPresetDetailsViewModel,
) {
  public suspend fun apply() {
    val mapSourceController: MapSourceController = model.mapSourceController
    mapSourceController.applySourcesFromSelectedMapPreset()
    // Runs after the sources are applied, so the reload uses them.
    model.reloadMainMaps()
  }
}
