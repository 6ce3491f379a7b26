/*
 * Turns a free-text search query into a single map point when it reads as a coordinate, trying
 * decimal degrees, then degrees-minutes-seconds, then UTM, then MGRS, and stopping at the first
 * notation that yields a usable point. search trims the query, clears the shared CoordinateParser
 * name, calls parsePoint, and uses any "(label)" that parsePoint stored in that name as the result
 * title, falling back to the trimmed query. UTM and MGRS text is handed to the parser's geotrans
 * converter, whose array is read as latitude at index 0 and longitude at index 1. Parse failures
 * of any kind yield an empty list rather than an error.
 */
package app.search

import android.text.TextUtils
import com.dalsatix.search.models.SearchResult.SearchResultType
import app.search2.SimpleSearchResult
import app.util3.GeoUtils
import com.mapbox.geojson.Point
import com.dalsatix.activities.search.models.SearchOptionsModel
import java.util.regex.Pattern

/**
 * Attempts to convert the query string into a parsable coordinate (decimal degrees, degrees/minutes/seconds, UTM or
 * MGRS) and, if successful, returns a single search result representing the parsed point.
 *
 * Returns an empty list if the query cannot be parsed as a coordinate.
 */
class CoordinateSearchProvider(val coordinateDetector: CoordinateParser) : SearchProvider {
    /**
     * Parsing runs entirely on the device, so this provider reports itself as local.
     */
    override fun isRemote(): Boolean {
        return false
    }

    override fun search(searchOptionsModel: SearchOptionsModel): List<SimpleSearchResult> {
        val query = searchOptionsModel.query
        if (query.isNullOrEmpty()) {
            return listOf()
        }
        val cleanQuery = query.trim()
        // The name is cleared first because parsePoint only writes it when a pattern matches;
        // otherwise a label left from the previous query would become this query's title.
        coordinateDetector.name = null
        // Any exception thrown while parsing or converting is logged and treated the same as
        // unparseable text.
        val point = try {
            parsePoint(cleanQuery)
        } catch (e: Exception) {
            CoordinateParser.LOG.error("Could not parse coordinate from search query", e)
            null
        }
        // Example: "40.5 S, 105.25 W (Camp)" gives the title "Camp"; without a parenthesised label
        // the title is the trimmed query itself.
        val title = coordinateDetector.name ?: cleanQuery
        // The sequence advances even when nothing could be parsed.
        val order = SequenceHolder.counter.getAndIncrement()
        if (point == null) {
            return listOf()
        }
        // The counter value forms the id, such as "coordinate7", and doubles as the timestamp;
        // GeocoderSearchProvider draws from the same counter, so the two id prefixes share one
        // sequence.
        return listOf(
            SimpleSearchResult(
                id = "coordinate$order",
                title = title,
                location = point,
                resultType = SearchResultType.Coordinate,
                timestamp = order
            )
        )
    }

    /**
     * Tries each supported notation in turn. A trailing "(label)" in the text is stored as the detector's name.
     */
    private fun parsePoint(text: String): Point? {
        if (TextUtils.isEmpty(text)) {
            return null
        }
        // Java's \s does not match the no-break space, so it is turned into a plain space before
        // any pattern is applied.
        val normalized = text.replace("\u00a0", " ")

        // Decimal degrees
        val decimalMatcher = Pattern.compile(
            "^\\s*([+\\-]?\\d{0,3}\\.\\d+)\\s*[D\u00b0\u00ba]?\\s*([NS]?)[,\\s]*([+\\-]?\\d{0,3}\\.\\d+)\\s*[D\u00b0\u00ba]?\\s*([EW]?)\\s*(\\(([^)]+)\\))?\\s*\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(normalized)
        // Both numbers must contain a decimal point to match here; integer pairs fall through to
        // the degrees-minutes-seconds pattern. Example: "40.5 S, 105.25 W" yields latitude -40.5
        // and longitude -105.25.
        if (decimalMatcher.matches()) {
            val latitudeValue = CoordinateParser.parseDoubleOrZero(decimalMatcher.group(1))
            val longitudeValue = CoordinateParser.parseDoubleOrZero(decimalMatcher.group(3))
            coordinateDetector.name = decimalMatcher.group(6)
            // A hemisphere letter only flips a positive value, so "-40.5 S" stays -40.5 instead of
            // being negated back into the north.
            val latitude = if ("S".equals(decimalMatcher.group(2), ignoreCase = true) && latitudeValue > 0.0) {
                latitudeValue * -1.0
            } else {
                latitudeValue
            }
            val longitude = if ("W".equals(decimalMatcher.group(4), ignoreCase = true) && longitudeValue > 0.0) {
                longitudeValue * -1.0
            } else {
                longitudeValue
            }
            val point = Point.fromLngLat(longitude, latitude)
            // When GeoUtils rejects the point, the same text is still offered to the later
            // notations rather than rejected outright.
            if (GeoUtils.isValidPoint(point)) {
                return point
            }
        }

        // Degrees, minutes and seconds
        val dmsMatcher = Pattern.compile(
            "^\\s*([+\\-]?\\d{0,3}\\.?\\d{0,99})\\s*[D:\u00b0\u00ba]?\\s*(\\d{0,3}\\.?\\d{0,99})\\s*[:'\u2019\u2032]?\\s*(\\d{0,3}\\.?\\d{0,99})?\\s*[:\"\u201d\u2033]?\\s*([NS]?)[,\\s]*([+\\-]?\\d{0,3}\\.?\\d{0,99})\\s*[D:\u00b0\u00ba]?\\s*(\\d{0,3}\\.?\\d{0,99})\\s*[:'\u2019\u2032]?\\s*(\\d{0,3}\\.?\\d{0,99})?\\s*[:\"\u201d\u2033]?\\s*([EW]?)\\s*(\\(([^)]+)\\))?\\s*\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(normalized)
        if (dmsMatcher.matches()) {
            // The minutes and seconds groups may be empty or absent; only the two degree groups
            // are required to be non-empty below.
            coordinateDetector.name = dmsMatcher.group(10)
            val latitudeDegreesText = dmsMatcher.group(1)
            val longitudeDegreesText = dmsMatcher.group(5)
            if (!TextUtils.isEmpty(latitudeDegreesText) && !TextUtils.isEmpty(longitudeDegreesText)) {
                val latitudeDegrees = CoordinateParser.parseDoubleOrZero(latitudeDegreesText)
                val longitudeDegrees = CoordinateParser.parseDoubleOrZero(longitudeDegreesText)
                val latitudeMinutes = CoordinateParser.parseDoubleOrZero(dmsMatcher.group(2))
                val longitudeMinutes = CoordinateParser.parseDoubleOrZero(dmsMatcher.group(6))
                val latitudeSeconds = CoordinateParser.parseDoubleOrZero(dmsMatcher.group(3))
                val longitudeSeconds = CoordinateParser.parseDoubleOrZero(dmsMatcher.group(7))
                // The sign comes from the degrees alone and is applied to the whole sum. Example:
                // "40°30'36\"N 105°15'0\"W" gives 40 + 30/60 + 36/3600 = 40.51 and 105.25, then W
                // makes the longitude -105.25; degrees of -40 with 30 minutes give -40.5, not
                // -39.5.
                val latitudeValue = (latitudeSeconds / 3600.0 + (latitudeMinutes / 60.0 + Math.abs(latitudeDegrees))) *
                    Math.copySign(1.0, latitudeDegrees)
                val longitudeValue =
                    (longitudeSeconds / 3600.0 + (longitudeMinutes / 60.0 + Math.abs(longitudeDegrees))) *
                        Math.copySign(1.0, longitudeDegrees)
                val latitude = if ("S".equals(dmsMatcher.group(4), ignoreCase = true) && latitudeValue > 0.0) {
                    latitudeValue * -1.0
                } else {
                    latitudeValue
                }
                val longitude = if ("W".equals(dmsMatcher.group(8), ignoreCase = true) && longitudeValue > 0.0) {
                    longitudeValue * -1.0
                } else {
                    longitudeValue
                }
                val point = Point.fromLngLat(longitude, latitude)
                if (GeoUtils.isValidPoint(point)) {
                    return point
                }
            }
        }

        // UTM
        val utmMatcher = Pattern.compile(
            "^\\s*(\\d{1,2})\\s*([C-HJ-NP-X])\\s*(\\d{3},?\\d{3})\\s*E?\\s*(\\d,?\\d{3},?\\d{3})\\s*N?\\s*(\\(([^)]+)\\))?\\s*\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(normalized)
        if (utmMatcher.matches()) {
            coordinateDetector.name = utmMatcher.group(6)
            // Example: "13 S 123456 4567890" is rebuilt as "13S 123456 4567890" for the converter.
            val utm = utmMatcher.group(1) + utmMatcher.group(2) + " " + utmMatcher.group(3) + " " +
                utmMatcher.group(4)
            val coordinates = coordinateDetector.geotrans.convertUtmToGeodetic(utm)
            // When conversion gives null or fewer than two values, parsing continues with the MGRS
            // pattern instead of returning.
            if (coordinates != null && coordinates.size > 1) {
                return Point.fromLngLat(coordinates[1], coordinates[0])
            }
        }

        // MGRS
        val mgrsMatcher = Pattern.compile(
            "^\\s*(\\d{1,2})\\s*([A-HJ-NP-Z])\\s*([A-HJ-NP-Z]{2})\\s*(\\d{1,5})\\s*E?\\s*(\\d{1,5})\\s*N?\\s*(\\(([^)]+)\\))?\\s*\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(normalized)
        if (!mgrsMatcher.matches()) {
            return null
        }
        coordinateDetector.name = mgrsMatcher.group(7)
        // Spaces are dropped, so "18S UJ 23480 06470" becomes "18SUJ2348006470".
        val mgrs = mgrsMatcher.group(1) + mgrsMatcher.group(2) + mgrsMatcher.group(3) + mgrsMatcher.group(4) +
            mgrsMatcher.group(5)
        val coordinates = coordinateDetector.geotrans.convertMgrsToGeodetic(mgrs)
        if (coordinates == null || coordinates.size <= 1) {
            return null
        }
        val point = Point.fromLngLat(coordinates[1], coordinates[0])
        // MGRS is the last notation tried, so a point rejected here ends parsing with no result.
        return if (GeoUtils.isValidPoint(point)) point else null
    }
}
