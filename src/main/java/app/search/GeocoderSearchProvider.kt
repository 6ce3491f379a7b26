/*
 * Runs a forward lookup of the query text through Android's platform Geocoder and turns up to
 * three matching addresses into search results, each titled with its address lines joined by
 * commas. The call blocks while the Geocoder works, and every failure except cancellation is
 * logged and ends in an empty list.
 */
package app.search

import android.location.Geocoder
import com.dalsatix.search.models.SearchResult.SearchResultType
import app.search2.SimpleSearchResult
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.SearchOptionsModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException

class GeocoderSearchProvider: SearchProvider {
    /**
     * Reports true because lookups go through the platform geocoding service rather than local
     * parsing.
     */
    override fun isRemote(): Boolean {
        return true
    }

    override fun search(searchOptionsModel: SearchOptionsModel): List<SimpleSearchResult> {
        val query = searchOptionsModel.query
        if (query.isNullOrEmpty()) {
            return listOf()
        }
        val application = MapApplication.getInstance()
        val geocoder = Geocoder(application)
        try {
            // A missing geocoder is raised as an exception so the catch below logs it and the
            // method returns an empty list.
            if (!Geocoder.isPresent()) {
                throw Exception("Geocoder not present")
            }
            return geocoder.getFromLocationName(query, 3)?.map { address ->
                    val addressTextBuilder = StringBuilder()
                    val lastAddressIndex: Int = address.maxAddressLineIndex
                    // maxAddressLineIndex is -1 when the address has no lines, leaving an empty
                    // title. Example: lines "1 Main St" and "Springfield" become "1 Main St,
                    // Springfield"; null lines are skipped without adding a separator.
                    if (lastAddressIndex >= 0) {
                        // An exception while reading lines is ignored, and the title keeps
                        // whatever was built so far.
                        try {
                            var addressLinePart = 0
                            var keepReading = true
                            while (keepReading) {
                                val addressLine: String? = address.getAddressLine(addressLinePart)
                                if (addressLine != null) {
                                    if (addressTextBuilder.isNotEmpty()) {
                                        addressTextBuilder.append(", ")
                                    }
                                    addressTextBuilder.append(addressLine)
                                }
                                ++addressLinePart
                                keepReading = addressLinePart <= lastAddressIndex
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Each address takes its own counter value, so three addresses get consecutive
                    // ids such as geocode4, geocode5 and geocode6.
                    val order = SequenceHolder.counter.getAndIncrement()
                    SimpleSearchResult(
                        id = "geocode$order",
                        title = addressTextBuilder.toString(),
                        location = Point.fromLngLat(address.longitude, address.latitude),
                        resultType = SearchResultType.Geocode,
                        timestamp = order
                    )
                }
                ?.toList() ?: listOf()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being logged as a
            // geocoder failure.
            if (e is CancellationException) {
                throw e
            }
            LOG.error("Call to geocoder failed", e)
        }
        return listOf()
    }
    companion object {
        val LOG: Logger = LoggerFactory.getLogger(GeocoderSearchProvider::class.java)
    }
}
