/*
 * When invoked, asks the deserializer's storage manager for a nullable lazy value that wraps a
 * ConstantValueLoader built from the given deserializer, property proto and descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class DeserializedPropertyLazyValue(
    val deserializer: MemberDeserializer,
    val proto: ProtoBuf.Property,
    val descriptor: DeserializedPropertyDescriptor
) : Function0<Any> {
    override fun invoke(): Any {
        // Each call creates a fresh lazy value; nothing is cached in this class.
        return deserializer.c.storageManager.createNullableLazyValue(ConstantValueLoader(deserializer, proto, descriptor))
    }
}
