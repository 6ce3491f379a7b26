/*
 * Supplies, on each invoke, the result of q1_2.f called with the fragment's host activity and a
 * value read through the lazily created view model. Both caseIndex branches make the identical
 * call, so the index does not change the result.
 */
package app.fragments

import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import kotlin.jvm.functions.Function0

class ActivityBillingSupplier(
    private val fragment: SaveObjectFragment,
    private val viewModelLazy: Lazy<h2.m_2>,
    private val caseIndex: Int
) :
    Function0<Any?> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and reading
     * viewModelLazy.value creates the view model on first use.
     */
    override fun invoke(): Any {
        return when(caseIndex) {
        
            0 -> (q1_2.f(
                fragment.requireActivity(), viewModelLazy.value.i.l
            ))
            else -> (q1_2.f(
                fragment.requireActivity(), viewModelLazy.value.i.l
            ))
        } 
    }
}
