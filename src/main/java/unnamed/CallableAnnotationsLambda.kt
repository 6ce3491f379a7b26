/*
 * Lazily loads annotations for a deserialized callable from its proto. Variant 0 loads the
 * callable's own annotations, and any other variant loads the annotations of its extension
 * receiver parameter. Both branches first turn the containing declaration into a proto container
 * and return an empty list when there is none.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class CallableAnnotationsLambda(
    val deserializer: MemberDeserializer,
    val proto: MessageLite,
    val callableKind: AnnotatedCallableKind,
    val variant: Int
) : () -> List<*> {

    /**
     * Variant 0 passes the loader's result through toList(). The receiver branch returns the
     * loader's list as it is.
     */
    override fun invoke(): List<*> = when (variant) {
        0 -> {
            val container = deserializer.c.containingDeclaration.let {
                with(deserializer) { it.asProtoContainer() }
            }
            (if (container != null) {
                deserializer.c.components.annotationAndConstantLoader
                    .loadCallableAnnotations(container, proto, callableKind).toList()
            } else null) ?: emptyList<AnnotationDescriptor>()
        }
        else -> {
            val container = deserializer.c.containingDeclaration.let {
                with(deserializer) { it.asProtoContainer() }
            }
            (if (container != null) {
                deserializer.c.components.annotationAndConstantLoader
                    .loadExtensionReceiverParameterAnnotations(container, proto, callableKind)
            } else null) ?: emptyList<AnnotationDescriptor>()
        }
    }
}
