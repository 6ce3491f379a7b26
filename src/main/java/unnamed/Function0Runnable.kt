/*
 * Adapts a no-argument callback to Runnable. Kinds 2 to 4 hand it to RenderHandlerThread or
 * AnimationThreadController, and every other kind invokes it directly on the running thread.
 */
package unnamed

import com.mapbox.maps.renderer.RenderHandlerThread
import com.mapbox.maps.threading.AnimationThreadController
import kotlin.jvm.functions.Function0

class Function0Runnable(@JvmField val callback: Function0<Unit>, @JvmField val kind: Int): Runnable {

    override fun run() {
        // Kinds 0 and 1 behave exactly like the else branch.
        when (kind) {
            0 -> {
                callback()
            }
            1 -> {
                callback()
            }
            2 -> {
                RenderHandlerThread.a(callback)
            }
            3 -> {
                AnimationThreadController.b(callback)
            }
            4 -> {
                AnimationThreadController.a(callback)
            }
            else -> {
                callback()
            }
        }
    }
}
