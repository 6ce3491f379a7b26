/*
 * A function object that turns a Kotlin reflection Annotations container into a lazy Sequence of
 * its AnnotationDescriptor entries, usable wherever such a function value is expected.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

object AnnotationsAsSequence : (Annotations) -> Sequence<AnnotationDescriptor> {
    override fun invoke(annotations: Annotations): Sequence<AnnotationDescriptor> {
        return annotations.asSequence()
    }
}
