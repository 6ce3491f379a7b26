/*
 * Mode 0 posts a mode-1 copy to the main thread. Mode 1 then sets the location provider's rotation
 * mode to 0 there.
 */
package unnamed

import com.dalsatix.services.carservice.MapboxSurfaceListener

private class MapboxSurfaceRunnable(
    private val listener: MapboxSurfaceListener,
    private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            listener.app.runOnMainThread(MapboxSurfaceRunnable(listener, 1))
        } else {
            listener.locationDataProvider.setRotationMode(0)
        }
    }
}
