/*
 * Holds one page of map sources: a total count, the page's results and optional next and previous
 * links, all encoded through PaginatedMapSourceTileJsonListSerializer.
 */
package tile.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = PaginatedMapSourceTileJsonListSerializer::class)
data class PaginatedMapSourceTileJsonList(
    val count: Int,
    val results: List<MapSourceTileJson>,
    val next: String? = null,
    val previous: String? = null,
) {
    companion object {
        /**
         * Indexed by element position; only results needs a prebuilt serializer, and the null
         * slots are filled with builtins by the serializer.
         */
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(MapSourceTileJson.serializer()), null, null)
    }
}
