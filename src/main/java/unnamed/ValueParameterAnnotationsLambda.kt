/*
 * Defers loading the annotations of one value parameter until invoked. It then asks the
 * annotationAndConstantLoader reached from the deserializer, passing the stored container, proto,
 * callable kind, parameter index and parameter proto.
 */
package unnamed

import kotlin.collections.toList
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

class ValueParameterAnnotationsLambda(
    private val deserializer: MemberDeserializer,
    private val container: ProtoContainer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
    private val index: Int,
    private val parameter: ProtoBuf.ValueParameter,
) : Function0<List<AnnotationDescriptor>> {
    /**
     * Each call loads again and copies the result into a new List with toList.
     */
    public override fun invoke(): List<AnnotationDescriptor> = deserializer.a.components.annotationAndConstantLoader.loadValueParameterAnnotations(
        container, proto, kind, index, parameter
    ).toList()
}
