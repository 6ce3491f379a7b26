/*
 * Queries a remote autocomplete endpoint over HTTP and turns its JSON reply into search result
 * models, and separately fetches one route by numeric id. search builds a query string, adding the
 * current location when one is valid, then makes a blocking OkHttp call and parses the "results"
 * array with Jackson, giving each entry an icon resource. Request and parsing failures are logged
 * and become an empty list in search, or null in fetchKnownRoute. Both calls block the calling
 * thread until the HTTP exchange finishes.
 */
package app.search

import android.net.Uri
import android.text.TextUtils
import app.sections.ResourceResolver
import app.util3.GeoUtils
import com.dalsatix.util.HttpUtils
import app.util3.RequestFactory
import com.dalsatix.subscription.EndPoint
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.search.KnownRouteLookupResult
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import okhttp3.Response
import org.slf4j.LoggerFactory
import java.util.Locale

class CloudSearchProvider(
    private val objectMapper: ObjectMapper,
    private val httpUtils: HttpUtils
) : SearchProvider {
    companion object {
        val logger = LoggerFactory.getLogger(CloudSearchProvider::class.java)
    }

    override fun isRemote(): Boolean {
        return true
    }

    override fun search(model: SearchOptionsModel): List<GaiaCloudSearchResultModel> {
        val currentLocation = CurrentLocationProvider.getCurrentLocation(model.locationType)
        val params: MutableList<String?> = ArrayList<String?>()
        // Without a valid location the query is still sent, just without lat and lon, so results
        // are not biased toward a position.
        if (currentLocation != null && GeoUtils.isValidLocation(currentLocation)) {
            // Locale.US forces a decimal point whatever the device locale, and "%.1f" rounds to
            // one decimal, e.g. a latitude of 47.6062 is sent as "lat=47.6".
            params.add(
                "lat=" + String.format(
                    Locale.US,
                    "%.1f",
                    currentLocation.getLatitude()
                )
            )
            params.add(
                "lon=" + String.format(
                    Locale.US,
                    "%.1f",
                    currentLocation.getLongitude()
                )
            )
        }
        // Uri.encode percent-escapes the user text, e.g. "lake tahoe" becomes "lake%20tahoe", so
        // spaces and ampersands cannot break the query string.
        params.add("query=" + Uri.encode(model.query))
        // With a location the joined string looks like
        // "api/search/autocomplete?lat=47.6&lon=-122.3&query=lake%20tahoe".
        val url = EndPoint.gaiaGpsUrl("api/search/autocomplete?" + TextUtils.join("&", params))

        // The catch returns straight out of search, so below this point response is always a real
        // Response.
        val response: Response = try {
            val req = RequestFactory.newJsonRequestBuilder(url)
                .get()
                .build()
            httpUtils.httpClient.newCall(req).execute()
        } catch (e: Exception) {
            CloudSearchProvider.logger.error("Error fetching search results", e)
            return emptyList<GaiaCloudSearchResultModel>()
        }

        try {
            // use closes the response on every exit, including the early returns and any exception
            // thrown while parsing.
            response.use {
                if (response.code == 200) {
                    val rootNode = objectMapper.readTree(response.body?.byteStream())
                    // If the reply has no "results" key this is null, and the isArray call below
                    // throws; the outer catch then turns that into an empty list.
                    val resultsNode = rootNode.get("results")
                    val models: MutableList<GaiaCloudSearchResultModel> =
                        ArrayList<GaiaCloudSearchResultModel>()
                    if (resultsNode.isArray()) {
                        for (n in resultsNode) {
                            var resultModel: GaiaCloudSearchResultModel? = null
                            // Each entry is parsed in its own try, so one malformed result is
                            // logged and dropped while the others are still returned.
                            try {
                                resultModel =
                                    objectMapper.treeToValue(n, GaiaCloudSearchResultModel::class.java)
                                // A subtype with no entry in pendingIds gets the generic misc
                                // location icon.
                                val resId =
                                    ResourceResolver.pendingIds.get(resultModel.subtype)
                                if (resId != null) {
                                    resultModel.iconResourceId = resId
                                } else {
                                    resultModel.iconResourceId = R.drawable.ic_location_misc
                                }
                            } catch (e: Exception) {
                                CloudSearchProvider.logger.error("Could not parse search result", e)
                                resultModel = null
                            }
                            if (resultModel != null) {
                                models.add(resultModel)
                            }
                        }
                    }

                    return models
                } else {
                    CloudSearchProvider.logger.error("Bad response code from search request: " + response.code)
                    return emptyList<GaiaCloudSearchResultModel>()
                }
            }
        } catch (e: Exception) {
            CloudSearchProvider.logger.error("Error fetching search results", e)
            return emptyList<GaiaCloudSearchResultModel>()
        }
    }

    fun fetchKnownRoute(routeId: Long): KnownRouteLookupResult? {
        // The id is placed between fixed path pieces, e.g. routeId 123 gives "api/trip/hike/123/".
        val url = EndPoint.gaiaGpsUrl(String.format(Locale.US, "%s%d%s", "api/trip/hike/", routeId, "/"))

        val response: Response = try {
            val req = RequestFactory.newJsonRequestBuilder(url)
                .get()
                .build()
            httpUtils.httpClient.newCall(req).execute()
        } catch (e: Exception) {
            CloudSearchProvider.logger.error("Error loading known route", e)
            return null
        }

        try {
            response.use {
                if (response.code == 200) {
                    // The body is read once as a string so the same raw JSON can be both parsed
                    // and stored on the result through setJson.
                    val json = response.body?.string()
                    val result =
                        objectMapper.readValue(json, KnownRouteLookupResult::class.java)
                    result.setJson(json)
                    return result
                } else {
                    // Unlike search, a non-200 status here returns null without logging.
                    return null
                }
            }
        } catch (e: Exception) {
            CloudSearchProvider.logger.error("Error loading known route", e)
            return null
        }
    }
}
