/*
 * Zero-argument function that asks the captured class descriptor to compute its companion object
 * descriptor on each call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class CompanionObjectDescriptorLambda(
    val descriptor: DeserializedClassDescriptor,
) : () -> Any? {
    override fun invoke(): Any? = descriptor.computeCompanionObjectDescriptor()
}
