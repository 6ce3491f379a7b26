// The primitive serializers and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tile.models

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts MapSourceTileJson to and from any kotlinx.serialization format field by field, using 33
 * named elements in a fixed index order that serialize, deserialize and childSerializers all
 * share. Encoding writes the eighteen required elements unconditionally and the fifteen optional
 * nullable ones only when non-null or when the format asks for defaults. Decoding loops over
 * whatever element indices the decoder reports, collects values into locals while setting one
 * presence bit per index, and hands the values plus the bit masks to a MapSourceTileJson
 * constructor. Serializers for the elements at indices 3, 4, 5, 8, 9 and 17 come from
 * MapSourceTileJson.childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object MapSourceTileJsonSerializer : GeneratedSerializer<MapSourceTileJson> {
    /**
     * Each element's index is its position in this list, so the 18 added with false (indices 0–17)
     * are required and the 15 added with true (18–32) are optional. The count 33 must equal the
     * number of addElement calls, and reordering, inserting or removing an element shifts the
     * indices used in serialize, deserialize and childSerializers. Names such as "vector_layers"
     * are the keys a format like JSON reads and writes, not the Kotlin property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dalsatix.api.models.MapSourceTileJson", this, 33).apply {
        addElement("tilejson", false)
        addElement("name", false)
        addElement("version", false)
        addElement("scheme", false)
        addElement("tiles", false)
        addElement("vector_layers", false)
        addElement("minzoom", false)
        addElement("maxzoom", false)
        addElement("bounds", false)
        addElement("center", false)
        addElement("legend", false)
        addElement("average_tile_size", false)
        addElement("display_key", false)
        addElement("icon_url", false)
        addElement("map_source_id", false)
        addElement("tile_data_type", false)
        addElement("tile_key", false)
        addElement("subscription_dataset", false)
        // Every element from here on is optional: deserialize leaves its local at null when the
        // key is absent, and serialize may skip it.
        addElement("description", true)
        addElement("attribution", true)
        addElement("basemap", true)
        addElement("default_opacity", true)
        addElement("deprecated", true)
        addElement("disclaimer", true)
        addElement("gl_style_url", true)
        addElement("gl_style_url_dark", true)
        addElement("icon_url_large", true)
        addElement("max_download", true)
        addElement("rank", true)
        addElement("tile_size", true)
        addElement("tile_size_hd", true)
        addElement("search_keywords", true)
        addElement("supports_cors", true)
    }

    /**
     * Writes elements strictly in index order between beginStructure and endStructure. Each encode
     * call's index must match the descriptor, because a format like JSON takes the key name from
     * the descriptor at that index.
     */
    override fun serialize(encoder: Encoder, value: MapSourceTileJson) {
        val output = encoder.beginStructure(descriptor)
        // Taken from the companion so the list, scheme and subscription serializers are the same
        // objects childSerializers returns; the casts only restore the element type for the
        // generic encode calls.
        val serializers = MapSourceTileJson.childSerializers
        output.encodeStringElement(descriptor, 0, value.tilejson)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.version)
        output.encodeSerializableElement(descriptor, 3, serializers[3] as SerializationStrategy<TileScheme>, value.scheme)
        output.encodeSerializableElement(descriptor, 4, serializers[4] as SerializationStrategy<List<String>>, value.tiles)
        output.encodeSerializableElement(descriptor, 5, serializers[5] as SerializationStrategy<List<String>>, value.vectorLayers)
        output.encodeIntElement(descriptor, 6, value.minzoom)
        output.encodeIntElement(descriptor, 7, value.maxzoom)
        output.encodeSerializableElement(descriptor, 8, serializers[8] as SerializationStrategy<List<Double>>, value.bounds)
        // center is required but nullable, so it is always written, as null when value.center is
        // null, unlike the optional fields from index 18 on, which may be skipped.
        output.encodeNullableSerializableElement(descriptor, 9, serializers[9] as SerializationStrategy<List<Double>?>, value.center)
        output.encodeStringElement(descriptor, 10, value.legend)
        output.encodeIntElement(descriptor, 11, value.averageTileSize)
        output.encodeStringElement(descriptor, 12, value.displayKey)
        output.encodeStringElement(descriptor, 13, value.iconUrl)
        output.encodeIntElement(descriptor, 14, value.mapSourceId)
        output.encodeStringElement(descriptor, 15, value.tileDataType)
        output.encodeStringElement(descriptor, 16, value.tileKey)
        output.encodeSerializableElement(descriptor, 17, serializers[17] as SerializationStrategy<SubscriptionDataset>, value.subscriptionDataset)
        // An optional null field is omitted unless shouldEncodeElementDefault returns true, which
        // a format does when it is set to write default values; a non-null value such as
        // description = "x" is written whatever that setting. The same pattern repeats for indices
        // 19–32.
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.attribution != null) {
            output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.attribution)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.basemap != null) {
            output.encodeNullableSerializableElement(descriptor, 20, BooleanSerializer, value.basemap)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.defaultOpacity != null) {
            output.encodeNullableSerializableElement(descriptor, 21, DoubleSerializer, value.defaultOpacity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.deprecated != null) {
            output.encodeNullableSerializableElement(descriptor, 22, BooleanSerializer, value.deprecated)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.disclaimer != null) {
            output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.disclaimer)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.glStyleUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.glStyleUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.glStyleUrlDark != null) {
            output.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.glStyleUrlDark)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.iconUrlLarge != null) {
            output.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.iconUrlLarge)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.maxDownload != null) {
            output.encodeNullableSerializableElement(descriptor, 27, IntSerializer, value.maxDownload)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.rank != null) {
            output.encodeNullableSerializableElement(descriptor, 28, IntSerializer, value.rank)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.tileSize != null) {
            output.encodeNullableSerializableElement(descriptor, 29, IntSerializer, value.tileSize)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.tileSizeHd != null) {
            output.encodeNullableSerializableElement(descriptor, 30, IntSerializer, value.tileSizeHd)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.searchKeywords != null) {
            output.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.searchKeywords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.supportsCors != null) {
            output.encodeNullableSerializableElement(descriptor, 32, BooleanSerializer, value.supportsCors)
        }
        // Closes the structure opened at the start, so it must come after the last element; for
        // JSON this is where the closing brace is written.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them, so a JSON object with its keys in
     * any order decodes the same. Values stay in locals until DECODE_DONE and then all go to the
     * constructor at once, together with the presence masks.
     */
    override fun deserialize(decoder: Decoder): MapSourceTileJson {
        val input = decoder.beginStructure(descriptor)
        val serializers = MapSourceTileJson.childSerializers
        // Optional fields start as null, which is also their value when the key is absent.
        var description: String? = null
        var attribution: String? = null
        var basemap: Boolean? = null
        var defaultOpacity: Double? = null
        var deprecated: Boolean? = null
        var disclaimer: String? = null
        var glStyleUrl: String? = null
        var glStyleUrlDark: String? = null
        var iconUrlLarge: String? = null
        var maxDownload: Int? = null
        var rank: Int? = null
        var tileSize: Int? = null
        var tileSizeHd: Int? = null
        var searchKeywords: String? = null
        var supportsCors: Boolean? = null
        // Required reference fields also start as null and reach the constructor still null if
        // their key never appears, so the masks, not these values, record whether an element was
        // read.
        var tilejson: String? = null
        var name: String? = null
        var version: String? = null
        var scheme: TileScheme? = null
        var tiles: List<String>? = null
        var vectorLayers: List<String>? = null
        // Int elements cannot be null, so 0 is only a placeholder; a present minzoom of 0 and an
        // absent one differ only in bit 64 of mask0.
        var minzoom = 0
        var maxzoom = 0
        var bounds: List<Double>? = null
        var center: List<Double>? = null
        var legend: String? = null
        var averageTileSize = 0
        var displayKey: String? = null
        var iconUrl: String? = null
        var mapSourceId = 0
        var tileDataType: String? = null
        var tileKey: String? = null
        var subscriptionDataset: SubscriptionDataset? = null
        // Bits of the elements read so far; the constructor checks them against the required ones
        var mask0 = 0
        // 33 elements need 33 bits: mask0 holds the bits for indices 0–31 and mask1 holds index 32
        // in its lowest bit. Once all required elements 0–17 are read, mask0 has at least the bits
        // 262143 (0x3FFFF) set.
        var mask1 = 0
        var done = false
        while (!done) {
            // decodeElementIndex returns an index from the descriptor or DECODE_DONE; any other
            // value, such as an index outside 0–32, falls to the else branch and throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    tilejson = input.decodeStringElement(descriptor, 0)
                    // Each branch sets bit number index of the mask: index 0 gives 1, index 5
                    // gives 32 (1 shl 5), index 17 gives 131072 (1 shl 17). Reading the same key
                    // twice ORs the same bit again and keeps the later value.
                    mask0 = mask0 or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    mask0 = mask0 or 2
                }
                2 -> {
                    version = input.decodeStringElement(descriptor, 2)
                    mask0 = mask0 or 4
                }
                3 -> {
                    // The current value is passed as the previous one, so a decoder that merges
                    // repeated elements can build on it; on the first read it is null.
                    scheme = input.decodeSerializableElement(descriptor, 3, serializers[3] as DeserializationStrategy<TileScheme>, scheme)
                    mask0 = mask0 or 8
                }
                4 -> {
                    tiles = input.decodeSerializableElement(descriptor, 4, serializers[4] as DeserializationStrategy<List<String>>, tiles)
                    mask0 = mask0 or 16
                }
                5 -> {
                    vectorLayers = input.decodeSerializableElement(descriptor, 5, serializers[5] as DeserializationStrategy<List<String>>, vectorLayers)
                    mask0 = mask0 or 32
                }
                6 -> {
                    minzoom = input.decodeIntElement(descriptor, 6)
                    mask0 = mask0 or 64
                }
                7 -> {
                    maxzoom = input.decodeIntElement(descriptor, 7)
                    mask0 = mask0 or 128
                }
                8 -> {
                    bounds = input.decodeSerializableElement(descriptor, 8, serializers[8] as DeserializationStrategy<List<Double>>, bounds)
                    mask0 = mask0 or 256
                }
                9 -> {
                    // Index 9 uses the nullable decode path, so an explicit null for center is
                    // accepted and still counts as present by setting bit 512.
                    center = input.decodeNullableSerializableElement(descriptor, 9, serializers[9] as DeserializationStrategy<List<Double>?>, center)
                    mask0 = mask0 or 512
                }
                10 -> {
                    legend = input.decodeStringElement(descriptor, 10)
                    mask0 = mask0 or 1024
                }
                11 -> {
                    averageTileSize = input.decodeIntElement(descriptor, 11)
                    mask0 = mask0 or 2048
                }
                12 -> {
                    displayKey = input.decodeStringElement(descriptor, 12)
                    mask0 = mask0 or 4096
                }
                13 -> {
                    iconUrl = input.decodeStringElement(descriptor, 13)
                    mask0 = mask0 or 8192
                }
                14 -> {
                    mapSourceId = input.decodeIntElement(descriptor, 14)
                    mask0 = mask0 or 16384
                }
                15 -> {
                    tileDataType = input.decodeStringElement(descriptor, 15)
                    mask0 = mask0 or 32768
                }
                16 -> {
                    tileKey = input.decodeStringElement(descriptor, 16)
                    mask0 = mask0 or 65536
                }
                17 -> {
                    subscriptionDataset = input.decodeSerializableElement(descriptor, 17, serializers[17] as DeserializationStrategy<SubscriptionDataset>, subscriptionDataset)
                    mask0 = mask0 or 131072
                }
                18 -> {
                    // Optional elements decode through the nullable path, so an explicit null and
                    // a missing key both leave description null, but only the explicit null sets
                    // bit 262144.
                    description = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, description)
                    mask0 = mask0 or 262144
                }
                19 -> {
                    attribution = input.decodeNullableSerializableElement(descriptor, 19, StringSerializer, attribution)
                    mask0 = mask0 or 524288
                }
                20 -> {
                    basemap = input.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer, basemap)
                    mask0 = mask0 or 1048576
                }
                21 -> {
                    defaultOpacity = input.decodeNullableSerializableElement(descriptor, 21, DoubleSerializer, defaultOpacity)
                    mask0 = mask0 or 2097152
                }
                22 -> {
                    deprecated = input.decodeNullableSerializableElement(descriptor, 22, BooleanSerializer, deprecated)
                    mask0 = mask0 or 4194304
                }
                23 -> {
                    disclaimer = input.decodeNullableSerializableElement(descriptor, 23, StringSerializer, disclaimer)
                    mask0 = mask0 or 8388608
                }
                24 -> {
                    glStyleUrl = input.decodeNullableSerializableElement(descriptor, 24, StringSerializer, glStyleUrl)
                    mask0 = mask0 or 16777216
                }
                25 -> {
                    glStyleUrlDark = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer, glStyleUrlDark)
                    mask0 = mask0 or 33554432
                }
                26 -> {
                    iconUrlLarge = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, iconUrlLarge)
                    mask0 = mask0 or 67108864
                }
                27 -> {
                    maxDownload = input.decodeNullableSerializableElement(descriptor, 27, IntSerializer, maxDownload)
                    mask0 = mask0 or 134217728
                }
                28 -> {
                    rank = input.decodeNullableSerializableElement(descriptor, 28, IntSerializer, rank)
                    mask0 = mask0 or 268435456
                }
                29 -> {
                    tileSize = input.decodeNullableSerializableElement(descriptor, 29, IntSerializer, tileSize)
                    mask0 = mask0 or 536870912
                }
                30 -> {
                    tileSizeHd = input.decodeNullableSerializableElement(descriptor, 30, IntSerializer, tileSizeHd)
                    mask0 = mask0 or 1073741824
                }
                31 -> {
                    searchKeywords = input.decodeNullableSerializableElement(descriptor, 31, StringSerializer, searchKeywords)
                    // Index 31 is the sign bit, so its mask value is Int.MIN_VALUE (1 shl 31)
                    // rather than a positive number, and mask0 turns negative once searchKeywords
                    // is read.
                    mask0 = mask0 or Int.MIN_VALUE
                }
                32 -> {
                    supportsCors = input.decodeNullableSerializableElement(descriptor, 32, BooleanSerializer, supportsCors)
                    // Index 32 no longer fits in mask0, so it starts over at bit 0 of mask1: 32 −
                    // 32 = 0, giving the value 1.
                    mask1 = mask1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after DECODE_DONE, so the decoder closes the structure before the object is
        // built.
        input.endStructure(descriptor)
        // After the two masks, the values are passed in descriptor index order 0 to 32, even
        // though the optional locals were declared first.
        return MapSourceTileJson(mask0, mask1, tilejson, name, version, scheme, tiles, vectorLayers, minzoom, maxzoom, bounds, center, legend, averageTileSize, displayKey, iconUrl, mapSourceId, tileDataType, tileKey, subscriptionDataset, description, attribution, basemap, defaultOpacity, deprecated, disclaimer, glStyleUrl, glStyleUrlDark, iconUrlLarge, maxDownload, rank, tileSize, tileSizeHd, searchKeywords, supportsCors)
    }

    /**
     * Returns one serializer per element in descriptor index order, 33 in all, so position i must
     * describe element i; the descriptor, built with this object as its generated serializer,
     * takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MapSourceTileJson.childSerializers
        // Primitive elements use the built-in serializers directly. Index 9 wraps the companion's
        // serializer with nullable because center may be null, and indices 18–32 are nullable for
        // the same reason.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, serializers[3], serializers[4], serializers[5], IntSerializer, IntSerializer, serializers[8], (serializers[9] as KSerializer<Any>).nullable, StringSerializer, IntSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, serializers[17], StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, DoubleSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable)
    }
}
