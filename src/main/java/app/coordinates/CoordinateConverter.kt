package app.coordinates

import android.location.Location
import app.support2.ContextProvider
import app.support2.SettingsStore
import app.util3.GeometryUtils
import app.util3.UnitFormat
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import fn.a_2
import javax.inject.Inject
import org.osgeo.proj4j.BasicCoordinateTransform
import org.osgeo.proj4j.CRSFactory
import org.osgeo.proj4j.CoordinateReferenceSystem
import org.osgeo.proj4j.ProjCoordinate

/**
 * A helper class that knows how to convert a Location to a text-based coordinate representation. This handles
 * shifting WGS84 coordinates to NAD27 to match the user's datum preference, then formatting according to the chosen
 * preference.
 */
class CoordinateConverter {
    @Inject lateinit var defaultFormat: a_2<DecimalCoordinateFormat>
    @Inject lateinit var degreesMinutesFormat: a_2<DegreesMinutesCoordinateFormat>
    @Inject lateinit var degreesMinutesSecondsFormat: a_2<DegreesMinutesSecondsCoordinateFormat>
    @Inject lateinit var utmFormat: a_2<UtmCoordinateFormat>
    @Inject lateinit var mgrsFormat: a_2<MgrsCoordinateFormat>
    @Inject lateinit var preferences: SettingsStore
    @Inject lateinit var app: ContextProvider

    private var currentFormat: CoordinateEditor? = null
    private var currentTypeKey: String? = null
    private var lastDatum: String? = null
    private var lastKey: String? = null
    private var wgs84ToNad27Transform: BasicCoordinateTransform? = null
    @Suppress("unused")
    private var nad27ToWgs84Transform: BasicCoordinateTransform? = null

    var nad27Crs: CoordinateReferenceSystem? = null
    var wgs84Crs: CoordinateReferenceSystem? = null

    /**
     * Read-only formats get the raw WGS84 point. Editable formats get the point shifted to the
     * datum the user prefers.
     */
    fun formatLocation(location: Location): String {
        val point = GeometryUtils.toPoint(location)

        // NOTE: convert units after converting the coordinate
        return getCurrentFormat().let {
            // Only this step depends on the datum. The accuracy suffix is formatted separately
            // from location.accuracy.
            var coordinateResult = it.formatPoint(if (!it.isReadOnly()) shiftToDatum(point) else point)

            "$coordinateResult ± ${UnitFormat.formatElevation(location.accuracy.toDouble(), true)}"
        }
    }

    fun formatPoint(point: Point): String {
        return getCurrentFormat().let {
            if (!it.isReadOnly()) {
                it.formatPoint(shiftToDatum(point))
            } else {
                it.formatPoint(point)
            }
        }
    }

    /**
     * Caches the selected format and picks it again only when the coordinate-type preference
     * changes. When the preference is unset it reads as "0".
     */
    private fun getCurrentFormat(): CoordinateEditor {
        val currentKey = preferences.getString(app.context.getString(R.string.key_coordinate_type), "0")
        if (currentFormat == null || currentTypeKey != currentKey) {
            currentFormat = selectFormat()
            currentTypeKey = currentKey
        }

        // The cast cannot fail, because currentFormat was assigned above whenever it was null.
        return currentFormat as CoordinateEditor
    }

    private fun selectFormat(): CoordinateEditor {
        val type = preferences.getString(app.context.getString(R.string.key_coordinate_type), "0")
        // Unknown preference values fall back to the decimal format, the same as "0".
        return when (type) {
            "0" -> defaultFormat.get()
            "1" -> degreesMinutesSecondsFormat.get()
            "2" -> degreesMinutesFormat.get()
            "3" -> mgrsFormat.get()
            "4" -> utmFormat.get()
            else -> defaultFormat.get()
        }
    }

    /**
     * This shifts a coordinate point provided in WGS84 to NAD27 if necessary, based on the user's datum preference.
     * @see initCrs
     *
     * @param point WGS84 coordinate point
     * @return Point of either the WGS84 or NAD27 coordinate, depending on the user's preference
     */
    fun shiftToDatum(point: Point): Point {
        val datum = preferences.getString(app.context.getString(R.string.key_datum), "wgs84")
        // The transform is rebuilt only when the datum preference changes. lastDatum starts out
        // null, so the first call always sets it up.
        if (datum != lastDatum) {
            if (datum == "wgs84") {
                // no shift needed
                wgs84ToNad27Transform = null
            } else {
                // Must run before the transform is built, because the transform needs both CRS
                // fields to be non-null.
                initCrs()
                // assume NAD27
                wgs84ToNad27Transform = BasicCoordinateTransform(wgs84Crs, nad27Crs)
            }

            lastDatum = datum
        }

        // A null transform means WGS84, and the input point is returned unchanged.
        val transform = wgs84ToNad27Transform ?: return point
        val out = ProjCoordinate()
        // proj4j takes x as longitude and y as latitude, so the output is read back in the same
        // order.
        transform.transform(ProjCoordinate(point.longitude(), point.latitude()), out)
        return Point.fromLngLat(out.x, out.y)
    }

    /**
     * Initializes the CRS values for the datums so that we only pay the initialization cost once. This also implicitly
     * uses the conus, alaska, and ntv1_can.dat configurations to pull in shifting parameters for each US region and
     * Canada.
     */
    fun initCrs() {
        // The lock makes concurrent callers create the CRS pair only once. The check below sees
        // either both fields set or both null.
        synchronized(this) {
            if (nad27Crs == null && wgs84Crs == null) {
                val factory = CRSFactory()
                nad27Crs = factory.createFromParameters("nad27", "+proj=latlong +datum=NAD27 +ellps=clrk66 +nadgrids=@conus,@alaska,@ntv1_can.dat")
                wgs84Crs = factory.createFromParameters("wgs84", "+proj=latlong +datum=WGS84 +ellps=WGS84 +towgs84=0,0,0")
            }
        }
    }
}
