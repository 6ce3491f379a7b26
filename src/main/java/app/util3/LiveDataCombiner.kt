/*
 * Recomputes a MediatorLiveData from the current values of two sources each time it is invoked, so
 * one instance can be registered as the observer of both sources. The invoked argument is ignored,
 * and both mode branches run the same steps.
 */
package app.util3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataCombiner(
    private val combiner: (Any?, Any?) -> Any?,
    private val first: LiveData<*>,
    private val second: LiveData<*>,
    private val target: MediatorLiveData<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(ignored: Any?) {
        when (mode) {
            0 -> {
                val a = first.getValue()
                val b = second.getValue()
                val combined = combiner(a, b)
                // The comparison uses equals, so an unchanged result is not written and observers
                // of target are not notified again.
                if (combined != target.value) {
                    target.value = combined
                }
            }
            else -> {
                val a = first.getValue()
                val b = second.getValue()
                val combined = combiner(a, b)
                if (combined != target.value) {
                    target.value = combined
                }
            }
        }
    }
}
