package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

class DeserializedEnumEntries(
    classDescriptor: DeserializedClassDescriptor
) {
    val enumEntriesByName: LinkedHashMap<Name, ProtoBuf.EnumEntry>
    val classDescriptor: DeserializedClassDescriptor
    val entryLookup: MemoizedFunctionToNullable<Name, ClassDescriptor>
    val entriesLazy: NotNullLazyValue<Map<Name, ClassDescriptor>>

    init {
        this.classDescriptor = classDescriptor
        val enumEntryList = classDescriptor.classProto.getEnumEntryList()
        // The initial capacity is raised to at least 16, so a class with only 3 entries still gets
        // a 16-slot map.
        val map = LinkedHashMap<Name, ProtoBuf.EnumEntry>(
            MapsUtil.mapCapacity(
                CollectionsUtil.collectionSizeOrDefault(
                    enumEntryList,
                    10
                )
            ).coerceAtLeast(16))
        // Names are resolved through the class's name resolver, and LinkedHashMap keeps proto
        // order. If two entries resolve to the same name, the later one replaces the earlier.
        for (enumEntry in enumEntryList) {
            map.put(
                classDescriptor.c.nameResolver.getName(enumEntry.getName()),
                enumEntry
            )
        }
        enumEntriesByName = map
        // Results are cached per name, and a null result is allowed for a name with no entry.
        entryLookup = classDescriptor.c.storageManager.createMemoizedFunctionWithNullableValues(
            EnumEntryDescriptorFactory(
                this,
                classDescriptor
            )
        )
        entriesLazy = classDescriptor.c.storageManager.createLazyValue( EnumEntriesComputation(this, 9))
    }
}
