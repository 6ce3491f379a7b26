/*
 * Subscribes the observer to the LiveData with no lifecycle owner, so it stays registered until
 * removed. The coroutine scope is unused.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
class ObserveLiveDataForever(
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.observeForever(observer)
    }
}
