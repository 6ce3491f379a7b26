/*
 * Opens the feature details screen from the map by passing the location bundle to the main
 * activity's navigateFromMap with false.
 */
package unnamed

import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.mapbox.interaction.MapInteractionController

suspend fun showDetails(
    controller: MapInteractionController,
    locationArguments: Bundle
) {
    val mainActivity = controller.app.mainActivity
    mainActivity.navigateFromMap(R.id.action_global_feature_details, locationArguments, false)
}
