/*
 * Describes one vector layer: its id, tile URL templates, zoom range and an optional fields map
 * whose values stay as raw JsonElement trees. VectorLayerSerializer handles encoding and takes the
 * list and map serializers from the companion array by element index.
 */
package tile.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlin.reflect.KClass

@Serializable(with = VectorLayerSerializer::class)
data class VectorLayer(
    val id: String,
    val tiles: List<String>,
    val minzoom: Int,
    val maxzoom: Int,
    val description: String? = null,
    val fields: Map<String, JsonElement>? = null,
) {
    companion object {
        /**
         * Index 5 is a ContextualSerializer for Map. At runtime a Map serializer registered in the
         * format's serializers module is used first, and the nullable String-to-JsonElement
         * MapSerializer given here is the fallback. The cast to a non-null type is needed for it
         * to serve as that fallback.
         */
        @OptIn(ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            null,
            ContextualSerializer(
                Map::class as KClass<Map<String, JsonElement>>,
                MapSerializer(String.serializer(), JsonElement.serializer()).nullable
                    as KSerializer<Map<String, JsonElement>>,
                arrayOf(String.serializer(), JsonElement.serializer()),
            ),
        )
    }
}
