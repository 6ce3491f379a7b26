/*
 * Bridges a LiveData into a producer channel. An observer forwards each value into the channel,
 * and it is registered on the main dispatcher, where LiveData requires observeForever to run. The
 * coroutine then suspends until it is cancelled. The finally block detaches the observer on the
 * main dispatcher again.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.awaitCancellation

suspend inline fun ProducerScope<Any?>.observeLiveDataForever(liveData: LiveData<Any?>) {
    // trySendBlocking blocks the main thread that delivers the value until the channel accepts it
    // or is closed.
    val observer = Observer<Any?> { value -> trySendBlocking(value) }
    withContext(Dispatchers.Main.immediate) {
        liveData.observeForever(observer)
    }
    try {
        withContext(Dispatchers.Main.immediate) {
            liveData.observeForever(observer)
        }
        awaitCancellation() // Suspends until cancelled; the observer is removed in finally.
    } finally {
        // NonCancellable is needed because the coroutine is already cancelled here, and without it
        // withContext would throw before removeObserver ran.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}
