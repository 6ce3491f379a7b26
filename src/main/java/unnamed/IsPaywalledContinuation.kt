/*
 * Carries the suspended state of MapSourceController.isMapSourcePaywalled. invokeSuspend saves the
 * resumed value and reenters isMapSourcePaywalled with a null argument and this object, whose
 * label and savedController carry the state forward.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.dalsatix.maps.MapSourceController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsPaywalledContinuation(val controller: MapSourceController, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedController: MapSourceController? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the continuation as resumed so isMapSourcePaywalled continues from its saved state.
        this.label = this.label or Integer.MIN_VALUE
        return this.controller.isMapSourcePaywalled(null, this)
    }
}
