/*
 * A kind-0 run posts a kind-1 copy to the main thread; any other kind sets the location provider's
 * mode to 0.
 */
package app.car

import com.dalsatix.MapApplication

class MapRunnable(private val owner: CarMapScreen, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val mapApplication: MapApplication = this.owner.app
                mapApplication.runOnMainThread(MapRunnable(this.owner, 1))
            }
            else -> this.owner.getLocationDataProvider().setMode(0)
        }
    }
}
