/*
 * Turns a protobuf type into a simple type through the held deserializer, always passing true as
 * the second argument.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SimpleTypeReference(private val receiver: TypeDeserializer) : Function1<ProtoBuf.Type, SimpleType> {
    public final override fun invoke(proto: ProtoBuf.Type): SimpleType {
        return this.receiver.simpleType(proto, true)
    }
}
