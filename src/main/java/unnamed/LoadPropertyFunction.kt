/*
 * Unbound function reference to MemberDeserializer.loadProperty, marked by NO_RECEIVER, with arity
 * two. The deserializer arrives as the first argument and the protobuf property as the second, so
 * this single shared object serves every deserializer and returns the PropertyDescriptor that
 * loadProperty builds.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object  LoadPropertyFunction: FunctionReference(2, CallableReference.NO_RECEIVER, MemberDeserializer::class.java, "loadProperty", "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf${'$'}Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;", 0), (MemberDeserializer, ProtoBuf.Property) -> PropertyDescriptor{
    override fun invoke(deserializer: MemberDeserializer, property: ProtoBuf.Property): PropertyDescriptor {
        return deserializer.loadProperty(property)
    }
}
