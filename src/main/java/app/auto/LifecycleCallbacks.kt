/*
 * Ties cleanup to a Lifecycle: start registers this observer on the Lifecycle held in first,
 * finish removes it, and onDestroy releases resources chosen by kind.
 */
package app.auto

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.car.CarMapScreen
import app.concurrent.CompletableRequest
import app.lifecycle.LifecycleTask

class LifecycleCallbacks(private val kind: Int, private val first: Any, private val second: Any) :
    DefaultLifecycleObserver, LifecycleTask {
    override fun finish() {
        (first as Lifecycle).removeObserver(this)
    }

    override fun start() {
        (first as Lifecycle).addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Kind 0 reads first as a TurnByTurnScreen and second as a CarMapScreen; any other kind
        // reads second as a CompletableRequest and cancels it.
        when (kind) {
            0 -> {
                with(first as TurnByTurnScreen) {
                    routeLiveData.removeObserver(routeObserver)
                    (second as CarMapScreen).pause()
                    routingController.release()
                }
            }
            else -> (second as CompletableRequest).cancel(null)
        }
    }
}
