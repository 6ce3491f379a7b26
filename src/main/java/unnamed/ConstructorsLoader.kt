/*
 * Computes a deserialized class's constructors only when invoked, and asks the descriptor again on
 * every call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class ConstructorsLoader(@JvmField val descriptor: DeserializedClassDescriptor) : () -> Any? {

    override fun invoke(): Any? {
        return descriptor.computeConstructors()
    }
}
