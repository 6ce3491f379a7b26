/*
 * Ties a back-press callback's registration with the dispatcher to a lifecycle: the observer
 * subscribes itself when built, registers the callback on each start, drops that registration on
 * stop, and tears everything down on destroy or on a direct cancel.
 */
package unnamed

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackPressedLifecycleObserver(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver,
    Cancellable {
    /**
     * Handle for the current dispatcher registration; a stop cancels it but leaves it set, and the
     * next start overwrites it.
     */
    private var cancellable: Cancellable? = null

    init {
        this.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            this.cancellable = this.dispatcher.addCancellableCallback(onBackPressedCallback)
        } else if (event == Lifecycle.Event.ON_STOP) {
            val cancellable = this.cancellable
            if (cancellable != null) {
                cancellable.cancel()
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.cancel()
        }
    }

    /**
     * Removing the lifecycle observer first means no later start event can register the callback
     * again after this teardown.
     */
    override fun cancel() {
        this.lifecycle.removeObserver(this)
        this.onBackPressedCallback.removeCancellable(this)
        val cancellable = this.cancellable
        if (cancellable != null) {
            cancellable.cancel()
        }
        this.cancellable = null
    }
}
