/*
 * Suspending block that registers the observer with observeForever, so it receives updates
 * regardless of lifecycle until removeObserver is called for it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

class ObserveForeverLambda(
    val liveData: LiveData<Any?>,
    val observer: Observer<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.observeForever(observer)
    }
}
