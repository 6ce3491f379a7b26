/*
 * Observer for a MediatorLiveData that recombines the current values of two source LiveData and
 * publishes the combined value.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataCombiner(
    private val combiner: (Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val result: MediatorLiveData<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    fun updateResult(newValue: Any?) {
        val combined = combiner(first.value, second.value)
        // Equal results are not set again, so observers see no repeated emission.
        if (combined != result.value) {
            result.value = combined
        }
    }

    override fun invoke(value: Any?) {
        updateResult(value)
    }
}
