package app.search

import android.location.Location
import android.net.Uri
import android.text.TextUtils
import com.dalsatix.elements.HikeDifficulty
import app.util3.GeoUtils
import app.util3.RequestFactory
import com.dalsatix.subscription.EndPoint
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

/**
 * Dispatches on tag. 0 runs a provider search and 1 runs a discover search; any other value returns
 * null. first and second are cast to the types each branch expects, so a mismatched pair throws
 * ClassCastException.
 */
class TaskCallable(
    private val tag: Int,
    private val first: Any?,
    private val second: Any?
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        when (tag) {
            0 -> {
                val provider = first as SearchProvider
                val model = second as SearchOptionsModel
                return provider.search(model)
            }
            1 -> {
                val instance = first as CurrentLocationProvider
                val model = second as DiscoverOptionsModel
                val searchClient = instance.providers
                val objectMapper = searchClient.objectMapper
                val logger = DiscoverSearchClient.logger
                // This one empty list is returned on every non-exceptional and non-cancellation
                // failure path.
                val results: List<GaiaCloudSearchResultModel> = emptyList()
                val builder: Uri.Builder = Uri.parse(EndPoint.gaiaGpsUrl("api/search/discover")).buildUpon()
                val resultTypeNames =
                    model.resultTypes.map { t -> t.identifier }
                // Result types are joined with commas, so ["a", "b"] is sent as "a,b".
                builder.appendQueryParameter("result_types", TextUtils.join(",", resultTypeNames))
                val location: Location? = model.location ?: CurrentLocationProvider.getCurrentLocation(
                    model.locationType,
                )
                // Discover sends two decimals, unlike autocomplete's one, so 47.6062 becomes
                // "47.61".
                if (location != null && GeoUtils.isValidLocation(location)) {
                    builder.appendQueryParameter(
                        "lat",
                        java.lang.String.format(
                            Locale.US,
                            "%.2f",
                            location.latitude,
                        ),
                    )
                    builder.appendQueryParameter(
                        "lon",
                        java.lang.String.format(
                            Locale.US,
                            "%.2f",
                            location.longitude,
                        ),
                    )
                }
                // The difficulty range holds enum ordinals
                val difficultyRange = model.hikeDifficulty
                // The bound is truncated to an Int and matched by ordinal. A value with no
                // matching ordinal yields null, and that bound is left out of the query.
                val lowerOrdinal = difficultyRange.lower.toInt()
                val minDifficulty = HikeDifficulty.values().firstOrNull { it.ordinal == lowerOrdinal }
                val upperOrdinal = difficultyRange.upper.toInt()
                val maxDifficulty = HikeDifficulty.values().firstOrNull { it.ordinal == upperOrdinal }
                if (minDifficulty != null) {
                    builder.appendQueryParameter("min_difficulty", minDifficulty.numericValue.toString())
                }
                if (maxDifficulty != null) {
                    builder.appendQueryParameter("max_difficulty", maxDifficulty.numericValue.toString())
                }
                val lengthRange = model.hikeLength
                val minLength = lengthRange.lower
                val maxLength = lengthRange.upper
                // A lower bound of 0 and an upper bound of Float.MAX_VALUE mean unbounded, so
                // neither is sent. "%.0f" rounds, so 12.6 is sent as "13".
                if (minLength.toFloat() > 0.0f) {
                    builder.appendQueryParameter(
                        "min_length",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            lengthRange.lower,
                        ),
                    )
                }
                if (maxLength.toFloat() < Float.MAX_VALUE) {
                    builder.appendQueryParameter(
                        "max_length",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            maxLength,
                        ),
                    )
                }
                val ascentRange = model.elevationGain
                val minAscent = ascentRange.lower
                val maxAscent = ascentRange.upper
                // Ascent follows the same unbounded rules and rounding as length.
                if (minAscent.toFloat() > 0.0f) {
                    builder.appendQueryParameter(
                        "min_ascent",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            ascentRange.lower,
                        ),
                    )
                }
                if (maxAscent.toFloat() < Float.MAX_VALUE) {
                    builder.appendQueryParameter(
                        "max_ascent",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            maxAscent,
                        ),
                    )
                }
                val minStars = model.minimumRating
                // A minStars of 0 means no rating filter.
                if (minStars > 0.0f) {
                    builder.appendQueryParameter(
                        "min_stars",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            minStars,
                        ),
                    )
                }
                val url: String = builder.build().toString()
                return try {
                    val req: Request =
                        RequestFactory.newJsonRequestBuilder(url)
                            .get()
                            .build()
                    val response: Response = searchClient.httpUtils.getHttpClient().newCall(req).execute()
                    response.use {
                        if (response.code == 200) {
                            val rootNode: JsonNode = objectMapper.readTree(response.body?.byteStream())
                            val resultsNode: JsonNode = rootNode.get("results")
                            val models =
                                ArrayList<GaiaCloudSearchResultModel>()
                            if (resultsNode.isArray()) {
                                for (n in resultsNode) {
                                    val resultModel =
                                        objectMapper.treeToValue(n, GaiaCloudSearchResultModel::class.java)
                                    // Every discover result gets the trailhead icon, with no
                                    // subtype lookup as in autocomplete.
                                    resultModel.setIconResourceId(R.drawable.ic_location_trailhead)
                                    if (resultModel != null) {
                                        models.add(resultModel)
                                    }
                                }
                            }
                            models
                        } else {
                            logger
                                .error(
                                    "Bad response code from search request:" +
                                            response.code,
                                )
                            results
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancelling the task reaches the caller instead of becoming an
                    // empty result.
                    throw e
                } catch (e: java.lang.Exception) {
                    logger.error("Error fetching search results", e)
                    results
                }
            }
            // Any other tag returns null.
            else -> return null
        }
    }
}
