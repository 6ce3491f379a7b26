/*
 * Wraps a constructor reference that builds a DeserializedClassDescriptorImpl from a bound
 * DeserializedClassDescriptor and a KotlinTypeRefiner, so that it can be passed as a function from
 * refiner to descriptor.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class DeserializedClassDescriptorFactory(arity: Int, receiver: Any?) : FunctionReference(arity, receiver, DeserializedClassDescriptorImpl::class.java, "<init>", "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V", 0), (KotlinTypeRefiner) -> DeserializedClassDescriptorImpl{
    override fun invoke(refiner: KotlinTypeRefiner): DeserializedClassDescriptorImpl {
        // The receiver given at construction is cast on each call, so a receiver of any other type
        // throws ClassCastException.
        return DeserializedClassDescriptorImpl(receiver as DeserializedClassDescriptor, refiner)
    }
}
