/*
 * Suspending wrapper that asks the controller to finish map style loading.
 */
package unnamed

import com.dalsatix.maps.MapSourceController

suspend fun finishMapStyleLoadingCoroutine(controller: MapSourceController) {
    controller.finishMapStyleLoading()
}
