/*
 * Runs the network-backed text search and fetches single OSM objects and known routes by id or
 * permalink. Each method builds a URL, runs a blocking call on the shared HTTP client, and maps a
 * 200 JSON reply with the injected ObjectMapper. Any other status, or any failure, is logged and
 * turned into an empty list or null rather than thrown. The lookups keep the raw reply text on the
 * returned object alongside the parsed fields.
 */
package com.dalsatix.search

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.R
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import com.dalsatix.search.models.SearchResult
import com.dalsatix.subscription.EndPoint
import com.dalsatix.uiUtil.ResourceLookup
import com.dalsatix.util.GeoMath
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutocompleteSearchProvider @Inject constructor(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
) : SearchProvider {
    /**
     * The coordinate provider reports false here, so this flag lets callers tell network-dependent
     * providers apart.
     */
    override val requiresNetwork: Boolean = true
    override val providerName: String = "AutoComplete search"

    /**
     * A bad status code, a failed call or a failed read of the reply all end in an empty list, so
     * callers never see an exception from here.
     */
    override fun getSearchResults(searchOptionsModel: SearchOptionsModel): List<SearchResult> {

        val searchLocation = SearchService.getSearchLocation(searchOptionsModel.locationType)

        val params: MutableList<String> = ArrayList()

        // add location to param if present
        if (searchLocation != null && GeoMath.isValidLocation(searchLocation)) {
            // Rounds to one decimal place, so 37.7749 becomes "lat=37.8"; Locale.US keeps a dot as
            // the decimal separator whatever the device locale.
            params.add("lat=%.1f".format(Locale.US, searchLocation.latitude))
            params.add("lon=%.1f".format(Locale.US, searchLocation.longitude))
        }
        // The query is percent-encoded because the parameters are joined into the URL by hand
        // rather than through a Uri builder.
        params.add("query=${Uri.encode(searchOptionsModel.query)}")

        try {
            // The parameters are joined with "&" and passed as the argument for the %s in the
            // path.
            val request = HttpUtils.jsonBuilder(EndPoint.gaiaGpsUrl("api/search/autocomplete?%s", TextUtils.join("&", params))).get().build()
            // use closes the response on every exit path, including the returns inside the block.
            httpUtils.httpClient.newCall(request).execute().use { response ->
                if (response.code == 200) {
                    val results = objectMapper.readTree(response.body?.byteStream()).get("results")
                    val searchResults = mutableListOf<SearchResult>()
                    if (results.isArray) {
                        // Each entry is parsed on its own, so one malformed entry is logged and
                        // dropped without losing the rest.
                        searchResults.addAll(results.mapNotNull { result ->
                            try {
                                objectMapper.treeToValue(
                                    result,
                                    GaiaCloudSearchResultModel::class.java,
                                ).also { model ->
                                    model.iconResourceId = ResourceLookup.getIconResIdForOsmFeatureType(model.subtype)
                                        ?: R.drawable.ic_location_misc
                                }
                            } catch (e: Exception) {
                                logger.error("Could not parse search result", e)
                                null
                            }
                        })
                    }
                    return searchResults
                } else {
                    logger.error("Bad response code from search request: ${response.code}")
                    return emptyList()
                }
            }
        } catch (t: Exception) {
            logger.error("Error fetching search results", t)
            return emptyList()
        }
    }

    @WorkerThread
    fun fetchOsmObject(osmId: Long): OsmObjectLookupResult? {
        val url = EndPoint.gaiaGpsUrl("api/osm/v2/id/$osmId")
        val response = try {
            httpUtils.httpClient.newCall(
                HttpUtils.jsonBuilder(url).get().build()
            ).execute()
        } catch (t: Exception) {
            logger.error("Error loading OSM object", t)
            return null
        }

        return response.use {
            if (response.code != 200) {
                return@use null
            }

            return@use try {
                val string = response.body?.string()
                val osmObject = objectMapper.readValue(string, OsmObjectLookupResult::class.java)
                // The raw body text is stored on the result next to the parsed fields.
                osmObject.apply { json = string }
            } catch (t: Exception) {
                logger.error("Error loading OSM object", t)
                null
            }
        }
    }

    @WorkerThread
    fun fetchOsmObject(permalink: String?): OsmObjectLookupResult? {
        val url = permalink?.let { path ->
            val path = if (path.startsWith("/")) {
                path.substring(1)
            } else {
                path
            }

            val uri = Uri.parse(EndPoint.GAIA_GPS_HOST).buildUpon().let { uri ->
                if (path.startsWith("api/")) {
                    uri
                } else {
                    uri.appendEncodedPath("api/osm/v2")
                }
            }.appendEncodedPath(path).build()

            uri.toString()
        } ?: return null

        val response = try {
            httpUtils.httpClient.newCall(
                HttpUtils.jsonBuilder(url).get().build()
            ).execute()
        } catch (t: Exception) {
            logger.error("Error loading OSM object", t)
            return null
        }

        return response.use {
            if (response.code != 200) {
                return@use null
            }

            return@use try {
                val string = response.body?.string()
                val osmObject = objectMapper.readValue(string, OsmObjectLookupResult::class.java)
                osmObject.apply { json = string }
            } catch (t: Exception) {
                logger.error("Error loading OSM object", t)
                null
            }
        }
    }

    @WorkerThread
    fun fetchKnownRoute(id: Long): KnownRouteLookupResult? {
        val url = EndPoint.gaiaGpsUrl("api/trip/hike/$id/")

        val response = try {
            httpUtils.httpClient.newCall(
                HttpUtils.jsonBuilder(url).get().build()
            ).execute()
        } catch (t: Exception) {
            logger.error("Error loading known route", t)
            return null
        }

        return response.use {
            if (response.code != 200) {
                return@use null
            }

            return@use try {
                val string = response.body?.string()
                val knownRoute = objectMapper.readValue(string, KnownRouteLookupResult::class.java)
                knownRoute.apply { json = string }
            } catch (t: Exception) {
                logger.error("Error loading known route", t)
                null
            }
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(AutocompleteSearchProvider::class.java)
    }
}
