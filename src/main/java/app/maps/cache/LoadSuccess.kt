/*
 * Result type for a successful fetch, holding parsed tile sources, categories and an optional
 * defaults tree; the lists default to empty and the tree to null.
 */
package app.maps.cache

import com.dalsatix.maps.datasource.MapSourceCategoryJson
import com.fasterxml.jackson.databind.JsonNode
import tile.models.MapSourceTileJson

data class LoadSuccess(
    val tileJsonSources: List<MapSourceTileJson> = emptyList(),
    val categories: List<MapSourceCategoryJson> = emptyList(),
    val defaults: JsonNode? = null,
) : FetchResult() {
    override fun toString(): String =
        "Success(tileJsonSources=$tileJsonSources, categories=$categories, defaults=$defaults)"
}
