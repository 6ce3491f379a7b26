/*
 * Loads the class-level annotations of a deserialized class descriptor through its components'
 * annotation loader and returns them as a list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

internal class ClassAnnotationsLoader(
    private val descriptor: DeserializedClassDescriptor,
) : () -> List<Any?> {
  override fun invoke(): List<Any?> {
    // The descriptor is passed as its own proto container, so the annotations are loaded for this
    // class.
    return descriptor.c.components.annotationAndConstantLoader.loadClassAnnotations(
            descriptor.thisAsProtoContainer
        )
        .toList()
  }
}
