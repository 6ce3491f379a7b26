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
import kotlinx.serialization.json.JsonElement

/**
 * Hand-written serializer for [VectorLayer].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object VectorLayerSerializer :
    GeneratedSerializer<VectorLayer> {
    /**
     * There are six elements with indexes 0 to 5. Elements 0 to 3 (id, tiles, minzoom, maxzoom)
     * are required, and description and fields are optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dalsatix.api.models.VectorLayer", this, 6).apply {
            addElement("id", false)
            addElement("tiles", false)
            addElement("minzoom", false)
            addElement("maxzoom", false)
            addElement("description", true)
            addElement("fields", true)
        }

    /**
     * Index 1 comes straight from the companion array. Index 5 is that contextual map serializer,
     * cast and made nullable so it also accepts an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = VectorLayer.childSerializers.run {
        arrayOf(
            String.serializer(),
            this[1]!!,
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            (get(5) as KSerializer<Map<String, JsonElement>>).nullable,
        )
    }

    /**
     * Writes the required elements unconditionally in index order. The optional ones are written
     * only when non-null or when the format asks to encode defaults.
     */
    override fun serialize(encoder: Encoder, value: VectorLayer) {
        val composite = encoder.beginStructure(descriptor)
        val children = VectorLayer.childSerializers
        var (id, tiles, minzoom, maxzoom, description, fields) = value
        composite.encodeStringElement(descriptor, 0, id)
        composite.encodeSerializableElement(descriptor, 1, children[1] as KSerializer<List<String>>, tiles)
        composite.encodeIntElement(descriptor, 2, minzoom)
        composite.encodeIntElement(descriptor, 3, maxzoom)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || description != null)
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), description)
        // fields goes through the contextual serializer at index 5, so a Map serializer registered
        // in the serializers module replaces the default map encoding.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || fields != null)
            composite.encodeNullableSerializableElement(
                descriptor, 5, children[5] as KSerializer<Map<String, JsonElement>>, fields
            )
        composite.endStructure(descriptor)
    }

    /**
     * Decodes elements in the order the decoder yields them until it returns -1. Each element
     * index sets bit 1 shl index in bitField, and an unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): VectorLayer {
        val composite = decoder.beginStructure(descriptor)
        val children = VectorLayer.childSerializers
        // One bit per element index that has been read
        var bitField = 0
        var id: String? = null
        var tiles: List<String>? = null
        // The zeros here are placeholders; missing zoom values are caught by the bit check, not by
        // these values.
        var minzoom: Int = 0
        var maxzoom: Int = 0
        var description: String? = null
        var fields: Map<String, JsonElement>? = null
        loop@ while (true)
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    tiles = composite.decodeSerializableElement(
                        descriptor, 1, children[1] as KSerializer<List<String>>, tiles
                    )
                    bitField = bitField or 2
                }
                2 -> {
                    minzoom = composite.decodeIntElement(descriptor, 2)
                    bitField = bitField or 4
                }
                3 -> {
                    maxzoom = composite.decodeIntElement(descriptor, 3)
                    bitField = bitField or 8
                }
                4 -> {
                    description = composite.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), description
                    )
                    bitField = bitField or 16
                }
                5 -> {
                    // Decodes through the same contextual serializer as serialize, so a map
                    // written with a module-supplied serializer is read back with it as well.
                    fields = composite.decodeNullableSerializableElement(
                        descriptor, 5, children[5] as KSerializer<Map<String, JsonElement>>, fields
                    )
                    bitField = bitField or 32
                }
                else -> throw UnknownFieldException(i)
            }

        composite.endStructure(descriptor)
        // id, tiles, minzoom and maxzoom are required
        if ((bitField and 15) != 15) throwMissingFieldException(bitField, 15, descriptor)
        // id!! and tiles!! cannot fail after the check, because their bits are set only once each
        // has been assigned.
        return VectorLayer(
            id = id!!,
            tiles = tiles!!,
            minzoom = minzoom,
            maxzoom = maxzoom,
            description = description,
            fields = fields,
        )
    }
}
