/*
 * Fetches the V2 map source catalog over HTTP as a conditional GET and turns the response into a
 * FetchResult. The If-Modified-Since header comes from the Last-Modified value that an earlier
 * successful fetch saved in settings, so consecutive calls are linked through that stored setting.
 * A 304 gives NotModified, any other non-2xx status gives LoadFailure with that status, and a 2xx
 * body is parsed by parseCategories, whose list must be non-empty for LoadSuccess.
 */
package app.maps.cache

import com.dalsatix.subscription.EndPoint
import app.maps.cache.FetchResult.NotModified
import com.dalsatix.settings.SettingsKeys
import app.support2.SettingsStore
import com.dalsatix.util.HttpUtils
import app.util3.RequestFactory
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.maps.datasource.MapSourceCategoryJson
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Network-based V2 map source catalog fetcher.
 *
 * Sends the stored Last-Modified value as If-Modified-Since, stores the new Last-Modified
 * header of a successful response and parses the body into [MapSourceCategoryJson] objects.
 */
class V2CatalogFetcher(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
    private val settingsController: SettingsStore,
    private val settingsKeys: SettingsKeys,
    ioDispatcher: CoroutineDispatcher,
) : VariantBase(ioDispatcher) {

    private val logger: Logger by lazy { LoggerFactory.getLogger(V2CatalogFetcher::class.java) }

    override suspend fun fetchCatalog(): FetchResult {
        val mediaType = HttpUtils.FILE_JSON_TYPE

        val builder = RequestFactory.newJsonRequestBuilder(
            EndPoint.gaiaGpsUrl("api/mapsources/v2/gaiagps-ng-2019/")
        ).get()

        // The null default and the emptiness check mean a first run or a cleared setting sends an
        // unconditional GET.
        settingsController.getString(settingsKeys.KEY_LAST_MAPSOURCES_UPDATE, null)?.let {
            if (it.isNotEmpty()) {
                builder.header("If-Modified-Since", it)
            }
        }

        // execute() blocks the calling thread until the response headers arrive.
        val response = httpUtils.httpClient.newCall(builder.build()).execute()
        // use closes the response on every path, including the early returns inside this inline
        // lambda.
        return response.use { res ->
            val code = res.code
            // 304 must be checked before isSuccessful, because it lies outside 200..299 and would
            // otherwise be reported as a failure.
            if (code == 304) {
                logger.info("V2 catalog not modified since last fetch")
                return NotModified
            }
            if (!res.isSuccessful) {
                logger.error("Failed to fetch V2 sources: " + res.code)
                return LoadFailure(res.message, res.code)
            }

            // The header is stored before the body is parsed, so it is kept even when the body is
            // null or yields no categories.
            val lastModified = res.header("Last-Modified")
            if (lastModified != null) {
                settingsController.putString(settingsKeys.KEY_LAST_MAPSOURCES_UPDATE, lastModified)
            }

            // If the body is null, the run branch returns a failure that carries the status code.
            res.body?.use { body ->
                val root = objectMapper.readTree(body.byteStream())
                val categories = parseCategories(root)
                // An empty list counts as failure: a body of {"categories": []} gives LoadFailure
                // with a null code.
                if (categories.isNotEmpty()) {
                    return LoadSuccess(
                        categories = categories,
                        defaults = root["defaults"],
                    )
                }
                return LoadFailure("No categories found in map source data", null)
            } ?: run {
                logger.error("Failed to fetch V2 sources: body is null")
                LoadFailure(res.message, res.code)
            }
        }
    }

    companion object {
        /**
         * Parses the `categories` array of the V2 JSON format. Entries without a name or
         * without a `sources` array are skipped.
         */
        fun parseCategories(root: JsonNode): MutableList<MapSourceCategoryJson> {
            val categoriesNode = root["categories"]
            val result = mutableListOf<MapSourceCategoryJson>()
            // A missing or non-array categories node returns the empty list.
            if (categoriesNode == null || !categoriesNode.isArray) return result

            for (node in categoriesNode) {
                // textValue() is null for non-text nodes, so an entry with "name": 5 is skipped.
                val name = node["name"]?.textValue() ?: continue
                val sourcesNode = node["sources"]
                if (sourcesNode == null || !sourcesNode.isArray) continue
                // Non-string entries are dropped, so ["a", 1, "b"] becomes ["a", "b"].
                val sources = sourcesNode.mapNotNull { it.textValue() }
                // A rank that is missing or not numeric becomes 0.
                result.add(
                    MapSourceCategoryJson(
                        name = name,
                        sources = sources,
                        description = node["description"]?.textValue(),
                        icon = node["icon"]?.textValue(),
                        iconURL = node["iconURL"]?.textValue(),
                        id = node["id"]?.textValue(),
                        rank = node["rank"]?.intValue() ?: 0,
                    )
                )
            }
            return result
        }
    }
}
