/*
 * Predicate over unwrapped Kotlin types that answers whether a type is captured, delegating
 * entirely to CapturedTypeConstructorKt.isCaptured.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class CapturedTypeCheck : Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean {
        return CapturedTypeConstructorKt.isCaptured(type)
    }

    companion object {
        /**
         * It holds no state, so one shared instance can serve every caller.
         */
        @JvmField
        val instance: CapturedTypeCheck = CapturedTypeCheck()
    }
}
