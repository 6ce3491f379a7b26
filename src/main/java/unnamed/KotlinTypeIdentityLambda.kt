/*
 * Returns its KotlinType argument unchanged; the private constructor makes IDENTITY the shared
 * instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KotlinTypeIdentityLambda private constructor() : (KotlinType) -> KotlinType {
    override fun invoke(type: KotlinType): KotlinType = type

    companion object {
        val IDENTITY = KotlinTypeIdentityLambda()
    }
}
