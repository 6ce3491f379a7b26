/*
 * Resolves an enum entry name to a synthetic class descriptor for a deserialized enum class,
 * looking the entry up in the owner's nullable property.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

// Builds the synthetic descriptor of an enum entry, or null when no entry has that name
class EnumEntryDescriptorFactory(val owner: NodeOwner, val classDescriptor: DeserializedClassDescriptor) : Function1<Name, Any?>  {
    override fun invoke(name: Name): Any? {
        // The found entry is used only to build the annotations provider, not the descriptor
        // itself.
        val entry = owner.nullableProperty[name]
        // The descriptor shares the class's storage manager, takes owner.property, reads its
        // annotations from the entry and has no source element.
        return if (entry != null) EnumEntrySyntheticClassDescriptor.create(classDescriptor.c.storageManager, classDescriptor, name, owner.property, DeserializedAnnotations(classDescriptor.c.storageManager, EnumEntryAnnotationsProvider(classDescriptor, entry)), SourceElement.NO_SOURCE) else null
    }
}
