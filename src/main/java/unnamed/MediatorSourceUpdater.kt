/*
 * Changes which LiveData feeds a mediator. Each incoming value is mapped to a source, and the
 * shared ref holds the source currently attached. The mediator is rewired only when the mapped
 * source changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class MediatorSourceUpdater(
    private val mapper: Function1<Any?, LiveData<Any?>?>,
    private val currentSource: Ref.ObjectRef<LiveData<Any?>?>,
    private val mediator: MediatorLiveData<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val newSource = this.mapper.invoke(it)
        // Identity check: mapping to the same instance keeps the existing subscription, and null
        // to null does nothing.
        if (this.currentSource.element !== newSource) {
            val currentSrc = this.currentSource.element
            // The old source is removed before the new one is added, so at most one mapped source
            // stays attached.
            if (currentSrc != null) {
                this.mediator.removeSource(currentSrc)
            }
            this.currentSource.element = newSource
            if (newSource != null) {
                this.mediator.addSource(newSource, FunctionObserver(1, MediatorSourceListener(this.mediator, 1)))
            }
        }
    }
}
