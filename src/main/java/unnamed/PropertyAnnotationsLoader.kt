/*
 * Lazily loads the annotations of a deserialized property. It asks memberDeserializer to resolve a
 * container from the containing declaration of memberDeserializer.a, then loads either the
 * delegate-field or the backing-field annotations. The result is never null: with no container, it
 * returns an empty list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal class PropertyAnnotationsLoader(private val memberDeserializer: MemberDeserializer,
     private val isDelegate: Boolean,
     private val property: ProtoBuf.Property) : Function0<List<AnnotationDescriptor>?> {
	public override fun invoke(): List<AnnotationDescriptor>? {
		var t: List<AnnotationDescriptor>? = null
		// A null container skips loading altogether.
		val container = memberDeserializer.a(memberDeserializer.a.containingDeclaration)
		if (container != null) {
			// isDelegate selects the loader for delegate-field annotations; otherwise the
			// backing-field loader is used.
			if (isDelegate) {
				t = memberDeserializer.a.components.annotationAndConstantLoader.loadPropertyDelegateFieldAnnotations(container, property).toList()
			} else {
				t = memberDeserializer.a.components.annotationAndConstantLoader.loadPropertyBackingFieldAnnotations(container, property).toList()
			}
		} else {
		    t = null
		}

		// t is null only in the no-container branch, and that case becomes emptyList.
		return if (t != null) {
			t
		} else emptyList<AnnotationDescriptor>()
	}
}
