/*
 * Lazily loads a deserialized property's compile-time constant: on invocation it resolves a
 * container through the deserializer, then asks the components' annotation-and-constant loader for
 * the constant, typed by the descriptor's return type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class ConstantValueLoader(private val deserializer: MemberDeserializer, private val property: ProtoBuf.Property, private val descriptor: DeserializedPropertyDescriptor) : () -> ConstantValue<*>? {
    override fun invoke(): ConstantValue<*>? {
        // The !! makes invocation throw a NullPointerException when no container is resolved.
        val container = deserializer.a(deserializer.a.containingDeclaration)!!
        return deserializer.a.components.annotationAndConstantLoader.loadPropertyConstant(container, property, descriptor.returnType)
    }
}
