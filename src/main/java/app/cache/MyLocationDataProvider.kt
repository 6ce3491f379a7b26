/*
 * Shows the device position as an arrow icon on a Mapbox style, fed by GPS fixes and compass
 * bearings through the BearingListener and LocationCallback callbacks. resume adds the tinted
 * arrow image, a GeoJSON source and a symbol layer, and pause removes them again. Each fix or
 * bearing goes through updateLocation, which merges it into currentLocation and then either
 * animates from the previous point with a ValueAnimator or writes the single feature at once. The
 * feature carries the bearing as a property that the layer reads to rotate the icon, and
 * rotationMode chooses whether that bearing comes from the compass, the GPS course or nothing.
 */
package app.cache

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.location.Location
import android.provider.Settings
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.larvalabs.svgandroid.SVGParseException
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.xml.sax.InputSource
import app.compass.BearingListener
import app.compass.CompassProvider
import app.compass.CustomGpsProvider
import app.compass.LocationCallback
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.support2.SharedPreferenceLiveData
import svg.SvgParseHandler
import svg.SvgReader
import app.sections.ViewUtils
import app.util3.GeoUtils
import util.LocationUtils

class MyLocationDataProvider : DataProvider(), BearingListener, LocationCallback {

    @Inject lateinit var settingsKeys: PreferenceKeys
    @Inject lateinit var settingsController: SettingsStore
    @Inject lateinit var application: MapApplication
    @Inject lateinit var compassProvider: CompassProvider
    @Inject lateinit var gpsProvider: CustomGpsProvider

    /**
     * Last bearing in degrees applied to the icon; setRotationMode reapplies it when the icon goes
     * back to map alignment.
     */
    private var bearing = 0.0
    /**
     * Position and bearing last handed to the map. updateLocation starts each update from a copy
     * of it, so a bearing-only update keeps the coordinates and a position-only update keeps the
     * bearing.
     */
    private val currentLocation = Location("gaiagps")
    /**
     * End point of the previous drawn update, used as the animation start when no animation is
     * running.
     */
    private val previousLocation = Location("gaiagps")
    /**
     * Scratch object reused for every update's target; its values are copied into previousLocation
     * and currentLocation rather than shared.
     */
    private val targetLocation = Location("gaiagps")
    /**
     * Running position animation, if any; the next update cancels it and continues from its
     * current animated value.
     */
    internal var animator: ValueAnimator? = null
    private var iconSize = 0.75

    // 0: icon aligned to the viewport, 1: compass bearing, 2: GPS course
    internal var rotationMode = 1
    /**
     * System animator duration scale, read again on each resume.
     */
    private var animatorDurationScale = 1f

    // Hold a reference to the layer internally so that we can change bearing alignment quickly.
    private var symbolLayer: SymbolLayer? = null
    private var locationSource: GeoJsonSource? = null
    private var style: Style? = null
    private var settingLiveData: SharedPreferenceLiveData? = null

    /**
     * Mirrors the map-arrow-course preference; registered in resume with observeForever and
     * removed in pause.
     */
    private val settingObserver = Observer<Boolean> {
        slowSpeedRotation = it == true
    }

    /**
     * Interpolates between two Location objects for the position animator.
     */
    private val locationEvaluator = BearingLocationEvaluator()
    /**
     * When true, the GPS course replaces the compass at speeds of 2.235 m/s and above.
     */
    var slowSpeedRotation = false

    /**
     * Parses the raw SVG arrow, replacing one fixed colour with the given ARGB colour and using
     * its alpha byte as opacity, then draws it on a 512×512 bitmap and scales that to 36 dp. For
     * example, 0x80FF0000 gives an opacity of 128/255, about 0.50.
     */
    private fun createArrowBitmap(color: Int): Bitmap {
        var stream: InputStream? = application.resources.openRawResource(R.raw.location_arrow_svg)
        val searchColor: Int? = -39836
        val replaceColor: Int? = color
        if (stream == null) {
            throw IllegalStateException("SVG input not specified. Call one of the readFrom...() methods first.")
        }
        val svg = try {
            val handler = SvgParseHandler()
            handler.searchColor = searchColor
            handler.replaceColor = replaceColor
            handler.opacity = (color shr 24 and 0xff) / 255f
            // mark and reset only work on a stream that supports them, so the stream is wrapped in
            // a buffer otherwise.
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            try {
                // Unwrap gzip-compressed SVG data.
                stream.mark(4)
                val header = ByteArray(2)
                val read = stream.read(header, 0, 2)
                val magic = 0xffff and (header[0] + (header[1].toInt() shl 8))
                stream.reset()
                if (read == 2 && magic == GZIPInputStream.GZIP_MAGIC) {
                    stream = GZIPInputStream(stream)
                }
            } catch (e: IOException) {
                // Read failures while peeking surface as an SVGParseException.
                throw SVGParseException(e)
            }
            SvgReader.parse(InputSource(stream), handler)
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                Log.e("SVGAndroid", "Error closing SVG input stream.", e)
            }
        }
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(svg.picture as Picture)
        val scaledSize = ViewUtils.dpToPx(36)
        return Bitmap.createScaledBitmap(bitmap, scaledSize, scaledSize,
                true)
    }

    /**
     * Mode 0 aligns the icon with the viewport and sets its rotation to zero; modes 1 and 2 align
     * it with the map and reapply the last bearing. The change is drawn at once, without
     * animation.
     */
    private fun setRotationMode(value: Int) {
        rotationMode = value

        var rotationAlignment = IconRotationAlignment.MAP
        var rotation = bearing

        if (rotationMode == 0) {
            rotationAlignment = IconRotationAlignment.VIEWPORT
            rotation = 0.0
        }

        symbolLayer?.iconRotationAlignment(rotationAlignment)
        updateLocation(null, rotation, animate = false)
    }

    /**
     * Writes the single point feature, with the bearing under the property that the layer's
     * iconRotate expression reads. It skips the write while not resumed, before a source exists,
     * or for an invalid location.
     */
    private fun updateSourceFeature(location: Location?) {
        if(resumed && locationSource != null && GeoUtils.isValidLocation(location)) {
            val properties = JsonObject()
            properties.addProperty(rotateId, location!!.bearing)
            val feature = Feature.fromGeometry(LocationUtils.toPoint(location), properties)
            locationSource!!.feature(feature)
        }
    }

    /**
     * Subscribes to both providers and replays their last known values at once, so the arrow
     * appears without waiting for the next fix or reading.
     */
    fun registerListeners() {
        gpsProvider.addListener(this)
        gpsProvider.lastLocation?.let { onLocationChanged(it) }
        compassProvider.addListener(this)
        compassProvider.bearing?.let { setBearing(it.toDouble()) }
    }

    /**
     * Replaces the arrow image under the same id, so the existing layer shows the new colour.
     * Nothing changes before a style is set or while the provider is not started.
     */
    fun updateArrowColor(color: Int) {
        if(style == null) {
            logger.warn("Style not loaded yet, unable to update color.")
            return
        }

        if(started) {
            with(style) {
                this?.removeStyleImage(imageId)
                this?.addImage(imageId, createArrowBitmap(color))
            }
        }
    }

    /**
     * Builds the target from currentLocation plus whichever of a valid position and a rotation are
     * given, stamps it with the current time and draws it. Without a style or source the target is
     * still stored in currentLocation, but nothing is drawn and previousLocation does not move.
     */
    private fun updateLocation(targetLocation: Location?, rotation: Double?, animate: Boolean) {
        this.targetLocation.set(this.currentLocation)
        if(targetLocation != null && GeoUtils.isValidLocation(targetLocation)) {
            this.targetLocation.latitude = targetLocation.latitude
            this.targetLocation.longitude = targetLocation.longitude
        }
        if(rotation != null) {
            this.targetLocation.bearing = rotation.toFloat()
        }

        this.targetLocation.time = System.currentTimeMillis()
        if(locationSource != null && style != null) {
            val startPoint =
                    if (animator?.isStarted == true) {
                        Location((animator?.animatedValue as Location)
                                .also { animator?.cancel() })
                    } else {
                        Location(previousLocation)
                    }

            previousLocation.set(this.targetLocation)

            // Animates only when asked, from a valid start point and with the scale not 0;
            // otherwise the feature moves straight to the target.
            if (animate && GeoUtils.isValidLocation(startPoint) && animatorDurationScale != 0f) {
                val intRef = Ref.IntRef()

                // The duration follows the time since the start point's timestamp, kept within 1
                // to 1000 ms and divided by the system scale. For example, a 3000 ms gap gives
                // 1000 ms, which becomes 2000 ms at a scale of 0.5.
                val clampedMs = (this.targetLocation.time - startPoint.time)
                    .coerceIn(1L, 1000L)
                val durationMs =
                    if (animatorDurationScale != 1f) (clampedMs / animatorDurationScale).toLong()
                    else clampedMs

                ValueAnimator
                    .ofObject(
                        locationEvaluator,
                        startPoint,
                        this.targetLocation
                    )
                    .setDuration(durationMs)
                    .apply {
                        // Each frame writes the interpolated location to the source.
                        addUpdateListener {
                            intRef.element++
                            updateSourceFeature(it.animatedValue as Location)
                        }
                        // A linear interpolator moves the icon at an even speed.
                        interpolator = LinearInterpolator()
                        start()
                    }.let { animator = it }
            } else {
                updateSourceFeature(this.targetLocation)
            }
        } else {
            logger.warn("Style not loaded yet, unable to update symbol.")
        }
        currentLocation.set(this.targetLocation)
    }

    /**
     * Adds the arrow image only if the style lacks it, then a new source and symbol layer; the
     * layer rotates the icon by the feature's icon-rotate property and keeps it flat on the map.
     * After that it reapplies rotationMode and starts observing the course preference, and pause
     * undoes each of these steps.
     */
    override fun resume(style: Style?) {
        super.resume(style)
        this.style = style

        if(style != null) {
            if(style.getStyleImage(imageId) == null) {
                val locationIconColor = settingsController.getInt(
                    settingsKeys.locationMarkerColor.value,
                    ViewUtils.getColor(R.color.default_locator_color))

                style.addImage(
                    imageId,
                    createArrowBitmap(locationIconColor)
                )
            }

            val source = GeoJsonSource.Builder(sourceId).build()
            val layer = SymbolLayer(layerId, sourceId).also {
                it.iconAllowOverlap(true)
                it.iconAnchor(IconAnchor.CENTER)
                it.iconIgnorePlacement(true)
                it.iconImage(imageId)
                it.iconRotate(get(rotateId))
                it.iconPitchAlignment(IconPitchAlignment.MAP)
                it.iconSize(iconSize)
            }
            symbolLayer = layer
            locationSource = source
            style.addSource(source)
            style.addLayer(layer)
        }

        // Follows the system animator duration scale; a scale of 0 disables the animation.
        animatorDurationScale = Settings.Global.getFloat(application.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            .coerceAtMost(10f)

        // Applies the alignment to the new layer and redraws the last known position without
        // animation.
        setRotationMode(rotationMode)

        // The preference defaults to true when unset.
        settingsController.getBooleanPreference(
            settingsKeys.mapArrowCourse.value, true
        ).let {
            it.observeForever(settingObserver)
            settingLiveData = it
        }
    }

    /**
     * Compass readings move the icon only in mode 1; the stored bearing is updated after the
     * animated update has started.
     */
    override fun setBearing(bearing: Double) {
        if (resumed && rotationMode == 1) {
            updateLocation(null, bearing, animate = true)
            this.bearing = bearing
        }
    }

    /**
     * Takes speed and course only from a valid fix and treats them as 0 otherwise. Outside mode 0
     * it passes the GPS course as the new bearing only when the compass is not used; while the
     * compass is in use, a fix moves the icon but keeps its rotation.
     */
    override fun onLocationChanged(location: Location) {
        if (!resumed) return

        val speedMps: Float
        val currentBearing =
                if (GeoUtils.isValidLocation(location)) {
                    speedMps = location.speed
                    location.bearing.toDouble()
                } else {
                    speedMps = 0f
                    0.0
                }

        // Rotation mode 0 leaves the bearing unchanged.
        val nextBearing: Double? =
            if(rotationMode == 0) null
            else {
                // The compass is used while it is enabled, unless slow speed rotation is on
                // and the speed is at least 2.235 m/s (5 mph).
                val isCompassBearing = compassProvider.compassEnabled.value == true &&
                                (!slowSpeedRotation || speedMps < 2.235f)
                // Switches between compass mode 1 and course mode 2. For example, in mode 1 with
                // slow speed rotation on and a fix at 3 m/s, isCompassBearing is false, so the
                // mode becomes 2 and the fix's course rotates the icon.
                when {
                    rotationMode == 1 && !isCompassBearing -> {
                        setRotationMode(2)
                    }

                    rotationMode == 2 && isCompassBearing -> {
                        setRotationMode(1)
                    }
                    else -> Unit
                }

                if (!isCompassBearing) {
                    bearing = currentBearing
                    currentBearing
                } else null
            }

        updateLocation(location, nextBearing, true)
    }

    /**
     * Stops the animation and the preference observer, then removes the layer before the image and
     * the source it uses. It clears the references so that later updates skip the write in
     * updateSourceFeature.
     */
    override fun pause(style: Style?) {
        animator?.cancel()
        animator = null
        settingLiveData?.removeObserver(settingObserver)
        if(style != null) {
            style.removeStyleLayer(layerId)
            style.removeStyleImage(imageId)
            style.removeStyleSource(sourceId)
        }
        this.symbolLayer = null
        locationSource = null
        this.style = null
        super.pause(style)
    }

    override fun invalidateRegion() {
        // No custom geometry source to invalidate.
    }

    /**
     * Always throws, because this provider draws through a GeoJSON source.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature>? {
        throw UnsupportedOperationException("No custom geometry source.")
    }

    override fun getLayerId(): String {
        return layerId
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(MyLocationDataProvider::class.java)
        private val layerId = "my-location-data-provider-layer"
        private val imageId = "my-location-data-provider-image"
        private val sourceId = "my-location-data-provider-geoJsonSource"
        /**
         * Property name shared by the feature data and the layer's iconRotate expression; the two
         * must match.
         */
        private val rotateId = "icon-rotate"
    }
}
