/*
 * Maps a KotlinType to the ClassDescriptor that declares it, as a one-argument function object; a
 * single shared INSTANCE is exposed for reuse.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KotlinTypeToClassDescriptor(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val declarationDescriptor = (p1 as KotlinType).constructor.declarationDescriptor
        // Non-class declarations yield null.
        return declarationDescriptor as? ClassDescriptor
    }

    companion object {
        @JvmField
        val INSTANCE = KotlinTypeToClassDescriptor(1)
    }
}
