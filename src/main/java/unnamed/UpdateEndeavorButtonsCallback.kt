/*
 * Passes each new endeavor list to the adapter held in the ref.
 */
package unnamed

import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory

import kotlin.jvm.internal.Ref

class UpdateEndeavorButtonsCallback constructor(private val elementRef: Ref.ObjectRef<EndeavorButtonAdapter?>) : Function1<List<*>, Unit> {

    override fun invoke(endeavors: List<*>) {
        // The ref is read on each call, so an adapter set later gets updates, and while it is null
        // nothing happens.
        elementRef.element?.updateDataSet(endeavors as List<EndeavorListFactory.JsonStructuredEndeavor>)
    }
}
