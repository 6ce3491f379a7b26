/*
 * Maps a protobuf type to its outer type, which is resolved through the type table of the
 * deserializer's context. The result may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.outerType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

internal class OuterTypeMapper(val deserializer: TypeDeserializer) : Lambda<ProtoBuf.Type?>(1), (ProtoBuf.Type) -> ProtoBuf.Type? {
    override fun invoke(type: ProtoBuf.Type): ProtoBuf.Type? {
        return type.outerType(deserializer.c.typeTable)
    }
}
