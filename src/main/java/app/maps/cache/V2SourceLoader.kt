/*
 * Parses a stream in the V2 catalog format into a FetchResult, using the same category rules as
 * the network fetcher's parser. It returns LoadSuccess with the categories and the defaults node,
 * or LoadFailure when no usable category is found.
 */
package app.maps.cache

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.maps.datasource.MapSourceCategoryJson
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Cache source that parses the V2 map source format (`mapsourcesV2.json`): a `categories`
 * array whose entries carry a `name` and a `sources` array, plus a `defaults` node.
 */
 class V2SourceLoader(context: Context,
                      private val objectMapper: ObjectMapper,
                      ioDispatcher: CoroutineDispatcher) : AbstractCacheSource(context, ioDispatcher) {

    /**
     * fileName names the JSON file this loader handles.
     */
    override val fileName = "mapsourcesV2.json";

    override fun parse(inputStream: InputStream): FetchResult {
        val root = objectMapper.readTree(inputStream)
        val categoriesNode = root["categories"]
        val categories = mutableListOf<MapSourceCategoryJson>().apply {
            // The comparison with true covers both an absent node, which gives null, and a
            // non-array node, so either leaves the list empty.
            if (categoriesNode?.isArray == true) {
                for (cat in categoriesNode) {
                    val name = cat["name"]?.textValue() ?: continue
                    // A missing sources node skips the entry through the elvis operator, and a
                    // non-array one is skipped by the next check.
                    val sourcesNode = cat["sources"] ?: continue
                    if (!sourcesNode.isArray) continue
                    add(MapSourceCategoryJson(
                        name = name,
                        sources = sourcesNode.mapNotNull { it.textValue() },
                        description = cat["description"]?.textValue(),
                        icon = cat["icon"]?.textValue(),
                        iconURL = cat["iconURL"]?.textValue(),
                        id = cat["id"]?.textValue(),
                        rank = cat["rank"]?.intValue() ?: 0,
                    ))
                }
            }
        }
        // An empty list becomes LoadFailure with a null code, so a file whose categories all lack
        // a name also fails.
        return if (categories.isNotEmpty()) {
            LoadSuccess(categories = categories, defaults = root["defaults"])
        } else {
            LoadFailure("No categories found in map source data", null)
        }
    }

}
