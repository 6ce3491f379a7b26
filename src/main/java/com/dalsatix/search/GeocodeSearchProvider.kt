/*
 * Turns a free-text query into address search results with the Android Geocoder. getSearchResults
 * asks the geocoder for up to three matching addresses and joins each address's lines into one
 * summary. It tags each result with an id drawn from the counter shared by all SearchProviders.
 * Any exception from the geocoder or while building results is logged and yields an empty list, so
 * callers never see a failure, only no results.
 */
package com.dalsatix.search

import android.location.Address
import android.location.Geocoder
import androidx.annotation.WorkerThread
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elements.ElementType
import com.dalsatix.search.models.SearchResult
import com.dalsatix.search.models.SimpleSearchResultModel
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

/**
 * Wrapper around the Android geocoder.
 */
@Singleton
class GeocodeSearchProvider @Inject constructor() : SearchProvider {
    companion object {
        private val LOGGER: Logger = LogUtil.getLogger(GeocodeSearchProvider::class.java)
    }

    override val providerName = "Geocoder"
    override val requiresNetwork = true

    /**
     * getFromLocationName is a blocking call that usually goes over the network, so this must run
     * off the main thread.
     */
    @WorkerThread
    override fun getSearchResults(searchOptionsModel: SearchOptionsModel): List<SearchResult> {
        // A null or empty query returns an empty list without touching the geocoder.
        if (searchOptionsModel.query.isNullOrEmpty()) return emptyList()

        val ctx = MapApplication.getInstance()
        val geocoder = Geocoder(ctx)

        try {
            // Throwing here routes a missing geocoder into the same catch block as a failed
            // lookup, so it ends as a logged error and an empty list.
            if (!Geocoder.isPresent()) {
                throw Exception("Geocoder not present")
            }

            val addresses: List<Address>? = geocoder.getFromLocationName(searchOptionsModel.query, 3)
            val output = arrayListOf<SearchResult>()

            // A null list from the geocoder leaves output empty, so an empty list is returned.
            addresses?.forEach { addr ->
                val strSummary = StringBuilder()
                val maxLine = addr.maxAddressLineIndex
                // maxAddressLineIndex is -1 when the address has no lines, which leaves the
                // summary empty.
                if (maxLine >= 0) {
                    try {
                        for (i in 0..maxLine) {
                            // Null lines are skipped; for example lines "1 Main St", null,
                            // "Springfield" give "1 Main St, Springfield".
                            val addressLine = addr.getAddressLine(i) ?: continue
                            if (strSummary.isNotEmpty()) {
                                strSummary.append(", ")
                            }
                            strSummary.append(addressLine)
                        }
                    } catch (e: Exception) {
                        // keep whatever address lines were read before the failure
                    }
                }

                // The counter is shared by every provider, so ids stay unique across providers;
                // for example a value of 7 gives row id "geocode7" and numeric id 7.
                val nextId = SearchProvider.ID_GENERATOR.getAndIncrement()
                val rowId = "geocode$nextId"
                val result = SimpleSearchResultModel(
                    rowId,
                    strSummary.toString(),
                    Point.fromLngLat(addr.getLongitude(), addr.getLatitude()),
                    SearchResult.SearchResultType.Geocode,
                    ElementType.ADDRESS.iconResourceId,
                    null,
                    nextId
                )

                output.add(result)
            }

            // An exception after some addresses were added discards them all, because control
            // falls through to the empty list below.
            return output
        } catch (e: Exception) {
            LOGGER.error("Call to geocoder failed", e)
        }

        return emptyList()
    }
}
