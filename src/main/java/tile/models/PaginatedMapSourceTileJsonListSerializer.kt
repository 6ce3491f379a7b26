// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tile.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for [PaginatedMapSourceTileJsonList].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PaginatedMapSourceTileJsonListSerializer :
    GeneratedSerializer<PaginatedMapSourceTileJsonList> {
    /**
     * Element order here fixes the indexes used by serialize, deserialize and both
     * childSerializers arrays. The boolean marks optional elements, so next and previous may be
     * missing from the input, while count and results may not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dalsatix.api.models.PaginatedMapSourceTileJsonList", this, 4).apply {
            addElement("count", false)
            addElement("results", false)
            addElement("next", true)
            addElement("previous", true)
        }

    /**
     * Replaces the null slots of the companion array with builtin serializers. `get(1)!!` depends
     * on index 1 of that array being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = PaginatedMapSourceTileJsonList.childSerializers.run {
        arrayOf(
            Int.serializer(),
            get(1)!!,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * Writes elements in index order. count and results are always written, and each link is
     * written only under the condition below.
     */
    override fun serialize(encoder: Encoder, value: PaginatedMapSourceTileJsonList) {
        val composite = encoder.beginStructure(descriptor)
        val children = PaginatedMapSourceTileJsonList.childSerializers
        var (count, results, next, previous) = value
        composite.encodeIntElement(descriptor, 0, count)
        composite.encodeSerializableElement(descriptor, 1, children[1] as KSerializer<List<MapSourceTileJson>>, results)
        // A null link is written only when the format asks for defaults, as Json does with
        // encodeDefaults = true; otherwise it is left out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || next != null)
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), next)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || previous != null)
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), previous)
        composite.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them until decodeElementIndex returns
     * -1. Each index sets its own bit in bitField, and any index outside 0..3 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PaginatedMapSourceTileJsonList {
        val composite = decoder.beginStructure(descriptor)
        val children = PaginatedMapSourceTileJsonList.childSerializers
        // One bit per element index that has been read
        var bitField = 0
        // 0 is only a placeholder, because the bit check below rejects input that lacks count.
        var count: Int = 0
        var results: List<MapSourceTileJson>? = null
        var next: String? = null
        var previous: String? = null
        loop@ while (true)
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    count = composite.decodeIntElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    results = composite.decodeSerializableElement(
                        descriptor, 1, children[1] as KSerializer<List<MapSourceTileJson>>, results
                    )
                    bitField = bitField or 2
                }
                2 -> {
                    next = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), next)
                    bitField = bitField or 4
                }
                3 -> {
                    previous = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), previous)
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(i)
            }

        composite.endStructure(descriptor)
        // count and results are required
        if ((bitField and 3) != 3) throwMissingFieldException(bitField, 3, descriptor)
        // results!! cannot fail here, because bit 2 is set only after results has been assigned
        // from the decoder.
        return PaginatedMapSourceTileJsonList(
            count = count,
            results = results!!,
            next = next,
            previous = previous,
        )
    }
}
