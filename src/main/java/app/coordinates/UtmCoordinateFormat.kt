/*
 * Shows and edits a point as UTM. setFromPoint fills four text fields from a geodetic-to-UTM
 * conversion, and formatPoint builds a one-line UTM string with proj4j. createView must run first,
 * because it assigns the lateinit fields that setFromPoint and the listener methods use. One
 * CoordinateTextWatcher is shared by all four fields between addListeners and removeListeners.
 * formatPoint reads the datum preference and the CRS objects held by the injected
 * CoordinateConverter, and calls its initCrs so those objects exist.
 */
package app.coordinates

import android.view.ViewGroup
import android.widget.EditText
import app.sections.ViewUtils
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import javax.inject.Inject
import org.osgeo.proj4j.BasicCoordinateTransform
import org.osgeo.proj4j.CRSFactory
import org.osgeo.proj4j.CoordinateReferenceSystem
import org.osgeo.proj4j.ProjCoordinate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UtmCoordinateFormat : CoordinateEditor {

    @Inject lateinit var app: MapApplication
    @Inject lateinit var converter: CoordinateConverter
    @Inject lateinit var utmHelper: GeotransHolder
    private lateinit var fragment: EditWaypointFragment
    private lateinit var zoneField: EditText
    private lateinit var latitudeBandField: EditText
    private lateinit var eastingField: EditText
    private lateinit var northingField: EditText
    private var updating: Boolean = false
    private var textWatcher: CoordinateTextWatcher? = null

    override fun setFromPoint(point: Point) {
        // The flag is raised only while the four setText calls below run.
        updating = true

        // The converter gets latitude first, then longitude. Its result is split on single spaces
        // into zone, latitude band, easting and northing, and fewer than four parts throws
        // IndexOutOfBoundsException.
        val pointVal = doubleArrayOf(point.latitude(), point.longitude())
        val utmString = utmHelper.geotrans.convertGeodeticToUtm(pointVal)
        val parts = utmString.split(" ")
        zoneField.setText(parts[0])
        latitudeBandField.setText(parts[1])
        eastingField.setText(parts[2])
        northingField.setText(parts[3])

        updating = false
    }

    override fun createView(): ViewGroup {
        // The layout is inflated with no parent, so the caller has to attach the returned group
        // itself.
        val view = app.mainActivity.layoutInflater.inflate(R.layout.coordinate_utm, null) as ViewGroup
        zoneField = view.findViewById(R.id.zone_field)
        latitudeBandField = view.findViewById(R.id.latitude_band_field)
        eastingField = view.findViewById(R.id.easting_field)
        northingField = view.findViewById(R.id.northing_field)

        return view
    }

    /**
     * Returning false makes CoordinateConverter pass points through shiftToDatum before
     * formatPoint, so formatPoint gets NAD27 coordinates when that datum is chosen.
     */
    override fun isReadOnly(): kotlin.Boolean {
        return false
    }

    override fun addListeners() {
        val errorColor = ViewUtils.getThemeColor(R.attr.colorError)
        textWatcher = CoordinateTextWatcher(this, errorColor, 3)
        northingField.addTextChangedListener(textWatcher)
        eastingField.addTextChangedListener(textWatcher)
        zoneField.addTextChangedListener(textWatcher)
        latitudeBandField.addTextChangedListener(textWatcher)
    }

    override fun removeListeners() {
        // The null check makes a second call harmless, and clearing the field lets addListeners
        // build a fresh watcher.
        if (null != textWatcher) {
            northingField.removeTextChangedListener(textWatcher)
            eastingField.removeTextChangedListener(textWatcher)
            zoneField.removeTextChangedListener(textWatcher)
            latitudeBandField.removeTextChangedListener(textWatcher)
            textWatcher = null
        }
    }

    override fun setFragment(f: EditWaypointFragment) {
        fragment = f
    }

    override fun formatPoint(point: Point): String {
        val out = ProjCoordinate()
        val p = ProjCoordinate(point.longitude(), point.latitude())
        // The zone number comes from truncation: longitude -122 gives 64 / 6 = 10.67, which is
        // zone 10, and longitude 0 gives 186 / 6 = 31.
        val zone = ((point.longitude() + 186) / 6).toInt()
        val south = point.latitude() < 0
        // This must come before wgs84Crs or nad27Crs is read, because both stay null until initCrs
        // creates them.
        converter.initCrs()
        val datum = converter.preferences.getString(converter.app.context.getString(R.string.key_datum), "wgs84").uppercase()
        val crs: CoordinateReferenceSystem?
        val ellipsoid: String
        // Any stored datum other than wgs84 is treated as NAD27 with the Clarke 1866 ellipsoid.
        if (datum == "WGS84") {
            crs = converter.wgs84Crs
            ellipsoid = "WGS84"
        } else {
            crs = converter.nad27Crs
            ellipsoid = "clrk66"
        }
        // Southern latitudes add +south, so the projection uses its southern-hemisphere northing
        // origin.
        val params = String.format("+proj=utm +zone=%d +ellps=%s +datum=%s %s", zone, ellipsoid, datum, if (south) " +south" else "")
        val utmCrs = CRSFactory().createFromParameters("utm", params)
        val transform = BasicCoordinateTransform(crs, utmCrs)
        val projected = transform.transform(p, out)

        // latitude band letters in 8 degree steps; I and O are not used
        val latitude = point.latitude()
        // Each range is inclusive at both ends and the first match wins, so 72 gives X, 0 gives N
        // and 37.5 gives S. Latitudes above 84 or below -80 get no letter.
        val latitudeBand = if (84 >= latitude && latitude >= 72) {
            "X"
        } else if (72 >= latitude && latitude >= 64) {
            "W"
        } else if (64 >= latitude && latitude >= 56) {
            "V"
        } else if (56 >= latitude && latitude >= 48) {
            "U"
        } else if (48 >= latitude && latitude >= 40) {
            "T"
        } else if (40 >= latitude && latitude >= 32) {
            "S"
        } else if (32 >= latitude && latitude >= 24) {
            "R"
        } else if (24 >= latitude && latitude >= 16) {
            "Q"
        } else if (16 >= latitude && latitude >= 8) {
            "P"
        } else if (8 >= latitude && latitude >= 0) {
            "N"
        } else if (0 >= latitude && latitude >= -8) {
            "M"
        } else if (-8 >= latitude && latitude >= -16) {
            "L"
        } else if (-16 >= latitude && latitude >= -24) {
            "K"
        } else if (-24 >= latitude && latitude >= -32) {
            "J"
        } else if (-32 >= latitude && latitude >= -40) {
            "H"
        } else if (-40 >= latitude && latitude >= -48) {
            "G"
        } else if (-48 >= latitude && latitude >= -56) {
            "F"
        } else if (-56 >= latitude && latitude >= -64) {
            "E"
        } else if (-64 >= latitude && latitude >= -72) {
            "D"
        } else if (-72 >= latitude && latitude >= -80) {
            "C"
        } else {
            ""
        }

        // Easting and northing are rounded to whole units, which gives text such as 10S 500000
        // 4150000.
        return String.format("%d%s %s %s", zone, latitudeBand, String.format("%d", Math.round(projected.x)), String.format("%d", Math.round(projected.y)))
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(UtmCoordinateFormat::class.java)
    }
}
