/*
 * Computes the primary constructor of a deserialized class descriptor when invoked, returning
 * whatever computePrimaryConstructor yields.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class PrimaryConstructorComputer(val descriptor: DeserializedClassDescriptor) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return descriptor.computePrimaryConstructor()
    }
}
