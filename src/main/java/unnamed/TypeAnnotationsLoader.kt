/*
 * Deferred loader for a protobuf type's annotations. When invoked, it takes the annotation loader
 * and name resolver from the deserializer's a and loads the annotation descriptors for type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class TypeAnnotationsLoader(
    val type: ProtoBuf.Type,
    val deserializer: TypeDeserializer
) : () -> List<AnnotationDescriptor> {

    override fun invoke(): List<AnnotationDescriptor> {
        val annotationAndConstantLoader: AnnotationLoader<AnnotationDescriptor> =
            deserializer.a.components.annotationAndConstantLoader
        // The resolver comes from the same a as the loader, so indices in type are resolved
        // against the matching tables.
        val nameResolver: NameResolver = deserializer.a.nameResolver
        return annotationAndConstantLoader.loadTypeAnnotations(type, nameResolver)
    }
}
