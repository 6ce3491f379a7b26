package unnamed

import com.dalsatix.maps.MapSourceController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Updates the map sources if the app directory is valid. An external app directory is handled on
 * the controller's dispatcher; otherwise map style loading is finished right away.
 */
suspend fun updateMapSources(controller: MapSourceController) {
    if (!controller.fileUtil.isValidAppDir()) {
        MapSourceController.log.error("Unable to update map sources with invalid root directory")
    } else if (controller.fileUtil.isExternalAppDir()) {
        // Only an external app directory updates sources on the IO dispatcher; any other valid
        // directory just finishes style loading.
        withContext(
            controller.ioDispatcher,
            ExternalAppDirSourcesUpdate(controller, null) as suspend CoroutineScope.() -> Any?
        )
    } else {
        controller.finishMapStyleLoading()
    }
}
