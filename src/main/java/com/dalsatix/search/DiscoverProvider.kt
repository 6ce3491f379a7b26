/*
 * Builds a filtered discovery query and returns its results as known-route search results. Filters
 * come from the options model; each one is sent only when it narrows the search. The reply is
 * parsed the same way as the autocomplete search, except that every entry gets the known-route
 * icon.
 */
package com.dalsatix.search

import android.net.Uri
import android.text.TextUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import com.dalsatix.search.models.SearchResult
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.GeoMath
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverProvider @Inject constructor(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
) {
    /**
     * Any failure, including a bad status, ends in an empty list instead of an exception.
     */
    fun getSearchResults(discoverOptionsModel: DiscoverOptionsModel): List<SearchResult> {
        // The result type identifiers are joined with commas into one parameter, for example
        // "a,b"; appendQueryParameter encodes the values.
        val builder =
            Uri.parse(EndPoint.gaiaGpsUrl("api/search/discover")).buildUpon()
                .appendQueryParameter("result_types",
                    TextUtils.join(",",
                        discoverOptionsModel.resultTypes.map {
                            it.identifier
                        }
                    )
                )

        // An explicit location in the model wins over the lookup by location type.
        val searchLocation =
            discoverOptionsModel.location ?: SearchService.getSearchLocation(discoverOptionsModel.locationType)

        if (searchLocation != null && GeoMath.isValidLocation(searchLocation)) {
            // Two decimal places here, unlike the autocomplete search, which sends one.
            builder.appendQueryParameter("lat", "%.2f".format(Locale.US, searchLocation.latitude))
            builder.appendQueryParameter("lon", "%.2f".format(Locale.US, searchLocation.longitude))
        }

        // A bound that fromInteger cannot map gives null, and that parameter is left out.
        val minDifficulty =
            HikeDifficulty.fromInteger(discoverOptionsModel.hikeDifficulty.lower.toInt())
        val maxDifficulty =
            HikeDifficulty.fromInteger(discoverOptionsModel.hikeDifficulty.upper.toInt())
        if (minDifficulty != null) builder.appendQueryParameter(
            "min_difficulty",
            minDifficulty.numericValue.toString(),
        )
        if (maxDifficulty != null) builder.appendQueryParameter(
            "max_difficulty",
            maxDifficulty.numericValue.toString(),
        )

        val length = discoverOptionsModel.hikeLength
        // A lower bound of 0 and an upper bound of Float.MAX_VALUE count as open ends and are not
        // sent.
        if (length.lower > 0f) {
            // "%.0f" rounds to a whole number, so 2.6 is sent as "3".
            builder.appendQueryParameter("min_length", "%.0f".format(Locale.US, length.lower))
        }
        if (length.upper < Float.MAX_VALUE) {
            builder.appendQueryParameter("max_length", "%.0f".format(Locale.US, length.upper))
        }

        val gain = discoverOptionsModel.elevationGain
        if (gain.lower > 0f) {
            builder.appendQueryParameter("min_ascent", "%.0f".format(Locale.US, gain.lower))
        }
        if (gain.upper < Float.MAX_VALUE) {
            builder.appendQueryParameter("max_ascent", "%.0f".format(Locale.US, gain.upper))
        }

        val rating = discoverOptionsModel.minimumRating
        // A rating of 0 means no minimum and sends nothing.
        if (rating > 0f) {
            builder.appendQueryParameter("min_stars", "%.0f".format(Locale.US, rating))
        }

        val url = builder.build().toString()
        try {
            val request = HttpUtils.jsonBuilder(url).get().build()
            httpUtils.httpClient.newCall(request).execute().use { response ->
                if (response.code == 200) {
                    val results = objectMapper.readTree(response.body?.byteStream()).get("results")
                    val searchResults = mutableListOf<SearchResult>()
                    if (results.isArray) {
                        // Entries are not parsed one at a time, so a single malformed entry throws
                        // to the outer catch and the whole call returns an empty list.
                        searchResults.addAll(results.mapNotNull { result ->
                            objectMapper.treeToValue(
                                result,
                                GaiaCloudSearchResultModel::class.java,
                            ).also { model ->
                                model.iconResourceId = ElementType.KNOWN_ROUTE.iconResourceId
                            }
                        })
                    }
                    return searchResults
                } else {
                    logger.error("Bad response code from search request:" + response.code)
                    return emptyList()
                }
            }
        } catch (t: Exception) {
            logger.error("Error fetching search results", t)
            return emptyList()
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(DiscoverProvider::class.java)
    }
}
