/*
 * Copies each value it receives into the given MediatorLiveData through setValue, so it has to be
 * called on the main thread.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData

class MediatorSourceListener(
    private val addSource: MediatorLiveData<Any?>,
    private val variant: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        addSource.value = value
    }
}
