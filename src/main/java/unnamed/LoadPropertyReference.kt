package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Arity 2 counts the deserializer receiver as the first argument, followed by the property proto.
 */
object LoadPropertyReference : FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Property, PropertyDescriptor> {
    override val name: String
        get() = "loadProperty"

    override fun getSignature(): String {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override fun invoke(deserializer: MemberDeserializer, property: ProtoBuf.Property): PropertyDescriptor {
        return deserializer.loadProperty(property)
    }
}
