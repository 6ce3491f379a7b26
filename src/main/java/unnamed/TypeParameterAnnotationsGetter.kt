/*
 * Loads the annotations of a deserialized type parameter from its proto and returns them as a
 * list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor

class TypeParameterAnnotationsGetter(val instance: DeserializedTypeParameterDescriptor) :
    Function0<List<*>> {
    override operator fun invoke(): List<*> {
        // Names in the proto are resolved through the name resolver reached via the descriptor.
        return instance.k.components.annotationAndConstantLoader.loadTypeParameterAnnotations(
            instance.proto, instance.k.nameResolver)
            .toList()
    }
}
