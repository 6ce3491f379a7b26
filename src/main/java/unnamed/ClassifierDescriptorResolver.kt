/*
 * Maps a numeric id to a classifier descriptor through the deserializer, using class or type-alias
 * lookup depending on the kind fixed at construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class ClassifierDescriptorResolver(
    private val deserializer: TypeDeserializer,
    private val kind: Int
) : Function1<Number, ClassifierDescriptor?> {
    override fun invoke(id: Number): ClassifierDescriptor? {
        val intId = id.toInt()
        // Kind 0 resolves a class, and every other kind resolves a type alias.
        return when (kind) {
            0 -> this.deserializer.computeClassifierDescriptor(intId)
            else -> this.deserializer.computeTypeAliasDescriptor(intId)
        }
    }
}
