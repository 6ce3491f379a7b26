/*
 * Draws the device position as a rotated arrow symbol on a Mapbox style and animates it between
 * position and bearing updates. onResume adds the arrow image, an empty GeoJSON source and a
 * symbol layer to the style, and onPause removes them. startUpdating registers with the GPS and
 * compass providers, whose callbacks setLocation and setBearing both feed animateToLocation. That
 * method merges each update into a target location, then either writes the feature at once or runs
 * a ValueAnimator that interpolates position, bearing and time. The rotation mode decides whether
 * compass or course drives the bearing, and updates that arrive before onResume only log a
 * warning.
 */
package com.dalsatix.mapbox.dataproviders

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.provider.Settings
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.larvalabs.svgandroid.SVGBuilder
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gps.CompassListener
import com.dalsatix.gps.CompassProvider
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlin.math.pow
import org.slf4j.Logger

/**
 * This class updates the my location symbol. Use startUpdating / stopUpdating to control whether the
 * provider ingests location/bearing updates.
 */
class MyLocationDataProvider : GeometryDataProvider(), CompassListener, LocationListener {
    /**
     * Field injection must fill these before onResume or startUpdating runs, since both read them.
     */
    @Inject lateinit var app: MapApplication
    @Inject lateinit var compassProvider: CompassProvider
    @Inject lateinit var gpsProvider: CustomGpsProvider
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys

    /**
     * Holds what the arrow shows; if an animation is interrupted it takes the animator's
     * mid-flight value, so the next animation starts where the arrow currently is.
     */
    private val displayedLocation = Location("exampleapp")
    /**
     * Rebuilt on each animateToLocation call, starting from previousTarget so that any field the
     * caller does not supply keeps its last value.
     */
    private val targetLocation = Location("exampleapp")
    /**
     * Carries the last target between calls, so a bearing-only update keeps the last position and
     * a position-only update keeps the last bearing.
     */
    private val previousTarget = Location("exampleapp")
    /**
     * Last bearing taken from the compass in compass mode or from the course otherwise;
     * setRotationMode reapplies it.
     */
    private var lastBearing: Double = 0.0
    private var locationAnimator: ValueAnimator? = null

    private var geoJsonSource: GeoJsonSource? = null
    private var symbolLayer: SymbolLayer? = null
    private var arrowCourseLiveData: LiveData<Boolean>? = null
    private var style: Style? = null
    /**
     * Read only when onResume builds the layer, so a change takes effect on the next resume.
     */
    var iconSize = 0.75
    /**
     * Mirrors the arrow-course setting; when true, speeds at or above
     * MAX_SPEED_FOR_COMPASS_M_PER_S make setLocation use course instead of the compass.
     */
    internal var compassAllowed = false
    private var rotationMode = ROTATION_MODE_COMPASS
    /**
     * System animator scale in 0..10, refreshed on every onResume; 0 makes every update jump.
     */
    private var animatorDurationScale: Float = 1.0f

    /**
     * This provider draws through a GeoJSON source, so calling this always throws.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
        throw UnsupportedOperationException("No custom geometry source.")
    }

    override val baseLayerId: String get() {
        return "my-location-data-provider-layer"
    }

    override fun invalidate() {
        // intentionally blank
    }

    /**
     * Drops the layer, image and source and clears both references, so later updates find
     * geoJsonSource null and only log. The layer is removed before the source it reads from.
     */
    override fun onPause(style: Style?) {
        arrowCourseLiveData?.removeObserver(arrowCourseObserver)
        style?.let {
            it.removeStyleLayer(BASE_LAYER_ID)
            it.removeStyleImage("my-location-data-provider-image")
            it.removeStyleSource("my-location-data-provider-geoJsonSource")
        }
        symbolLayer = null
        geoJsonSource = null
        super.onPause(style)
    }

    /**
     * The image is added only when missing, so a colour set by updateColor survives a resume. The
     * new source starts empty and gets its first feature from updateSourceFeature.
     */
    override fun onResume(style: Style?) {
        super.onResume(style)
        this.style = style
        if (style != null) {
            if (style.getStyleImage("my-location-data-provider-image") == null) {
                val color = settingsController.getInt(
                    settingsKeys.KEY_LOCATION_MARKER_COLOR,
                    UIUtils.getColorInt(R.color.default_locator_color)
                )
                val arrowBitmap = createLocationArrowBitmap(color)
                style.addImage("my-location-data-provider-image", arrowBitmap)
            }
            val newGeoJsonSource = GeoJsonSource.Builder("my-location-data-provider-geoJsonSource").build()
            val newLayer = SymbolLayer(BASE_LAYER_ID, "my-location-data-provider-geoJsonSource").apply {
                iconAllowOverlap(true)
                iconAnchor(IconAnchor.CENTER)
                iconIgnorePlacement(true)
                iconImage("my-location-data-provider-image")
                // Rotation comes from each feature's "icon-rotate" property, which
                // updateSourceFeature fills from the location bearing.
                iconRotate(get("icon-rotate"))
                iconPitchAlignment(IconPitchAlignment.MAP)
                iconSize(this@MyLocationDataProvider.iconSize)
            }
            geoJsonSource = newGeoJsonSource
            symbolLayer = newLayer
            SourceUtils.addSource(style, newGeoJsonSource)
            LayerUtils.addLayer(style, newLayer)
        }

        // Android animator-duration scale. 0 disables animations globally
        // (battery saver, accessibility), so tracker dot should jump rather
        // than slide. Scale values > 1 slow animations globally — honor them
        // as a multiplier so our animation duration matches the rest of the
        // UI's perceived speed.
        animatorDurationScale = Settings.Global.getFloat(
            app.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ).coerceIn(0f, 10f)

        // Reapplies the icon alignment to the new layer and pushes lastBearing through without
        // animation, so the arrow appears at once at the last known target.
        setRotationMode(rotationMode)
        val arrowCourseLiveData = settingsController.getLiveBoolean(
            settingsKeys.KEY_MAP_ARROW_COURSE, true
        )
        // Paired with removeObserver in onPause, so each resume/pause cycle adds and removes
        // exactly one registration.
        arrowCourseLiveData.observeForever(arrowCourseObserver)
        this.arrowCourseLiveData = arrowCourseLiveData
    }

    /**
     * Basically an implementation of a lat,lon,bearing Evaluator for animation
     */
    private val locationEvaluator =
        object : TypeEvaluator<Location> {
            // One object is reused for every frame, so the animator's animatedValue is always this
            // instance; updateSourceFeature reads it immediately, and animateToLocation copies it
            // with set.
            private val resultLocation = Location("exampleapp")

            override fun evaluate(
                fraction: Float,
                startValue: Location,
                endValue: Location
            ): Location =
                resultLocation.apply {
                    val startBearing = startValue.bearing
                    var endBearing = endValue.bearing
                    val startTime = startValue.time
                    val endTime = endValue.time
                    // Shifts the end bearing by whole turns to take the shorter way round: start
                    // 350 and end 10 give a difference of -340, so end becomes 370 and the arrow
                    // turns 20 degrees, not 340.
                    while (endBearing - startBearing > 180) {
                        endBearing -= 360
                    }
                    while (endBearing - startBearing < -180) {
                        endBearing += 360
                    }
                    // A square-root ease makes the turn lead the movement: at fraction 0.25 the
                    // bearing is already halfway, since 0.25^0.5 = 0.5.
                    bearing = startBearing + fraction.toDouble().pow(0.5).toFloat() * (endBearing - startBearing)
                    latitude = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction
                    longitude =
                        startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
                    // Time is interpolated too, so a mid-flight snapshot has a time between the
                    // two fixes, which shortens the next computed duration.
                    time = startTime + ((endTime - startTime) * fraction).toLong()
                }
        }

    /**
     * Does nothing before onResume, after onPause, or for an invalid location; otherwise it
     * replaces the source's single feature with a point carrying the bearing.
     */
    private fun updateSourceFeature(location: Location) {
        geoJsonSource?.let {
            if (GeoMath.isValidLocation(location)) {
                val properties = JsonObject()
                properties.addProperty("icon-rotate", location.bearing)
                val feature = Feature.fromGeometry(GeometryUtil.pointFromLocation(location), properties)
                it.feature(feature)
            }
        }
    }

    /**
     * A null or invalid newLocation keeps the previous position and a null newBearing keeps the
     * previous bearing. animateIfNeeded false forces a jump instead of a slide.
     */
    internal fun animateToLocation(
        newLocation: Location?,
        newBearing: Double?,
        animateIfNeeded: Boolean
    ) {
        targetLocation.set(previousTarget)
        newLocation?.let { location ->
            if (GeoMath.isValidLocation(location)) {
                targetLocation.latitude = location.latitude
                targetLocation.longitude = location.longitude
            }
        }
        newBearing?.let { targetLocation.bearing = it.toFloat() }
        // Wall-clock stamp; the gap between two stamps becomes the next animation's duration.
        targetLocation.time = System.currentTimeMillis()

        // Wait for the style to load before updating the symbol.
        if (geoJsonSource == null || style == null) {
            logger.warn("Style not loaded yet, unable to update symbol.")
        } else {
            // A running animation is cancelled after its current value is captured. Otherwise
            // displayedLocation already equals the last target.
            locationAnimator?.let {
                displayedLocation.set(if (it.isStarted) it.animatedValue as Location else displayedLocation)
                if (it.isStarted) it.cancel()
            }
            // A separate copy, because displayedLocation is overwritten on the next line while the
            // animator keeps its start value.
            val startingLocation = Location(displayedLocation)
            displayedLocation.set(targetLocation)

            // Jumps for non-animated calls, for the first valid fix (the start is still invalid),
            // and when system animations are off.
            when {
                !animateIfNeeded ||
                    !GeoMath.isValidLocation(startingLocation) ||
                    animatorDurationScale == 0f -> {
                    updateSourceFeature(targetLocation)
                }
                else -> {
                    // Duration is the time since the previous update, clamped to 1..1000 ms, so
                    // the arrow arrives about when the next update is due; a 5 s gap gives 1000
                    // ms.
                    val timeDelta = targetLocation.time - startingLocation.time
                    val actualDuration = timeDelta.coerceIn(1L, 1000L)
                    // ValueAnimator itself multiplies durations by the system scale, so dividing
                    // here keeps the on-screen time near the update gap: 250 ms at scale 2 becomes
                    // 125 ms, played as 250 ms.
                    val adjustedDuration = if (animatorDurationScale == 1f) {
                        actualDuration
                    } else {
                        (actualDuration / animatorDurationScale).toLong()
                    }
                    locationAnimator = ValueAnimator
                        .ofObject(locationEvaluator, startingLocation, targetLocation)
                        .setDuration(adjustedDuration)
                        .apply {
                            addUpdateListener {
                                updateSourceFeature(it.animatedValue as Location)
                            }
                            interpolator = LinearInterpolator()
                            start()
                        }
                }
            }
        }
        // Saved even when the style is not loaded, so later calls keep building on the newest
        // values.
        previousTarget.set(targetLocation)
    }

    /**
     * Compass callback; it is ignored unless the provider is in compass mode.
     */
    override fun setBearing(newBearing: Double) {
        if (rotationMode == ROTATION_MODE_COMPASS) {
            animateToLocation(null, newBearing, true)
            lastBearing = newBearing
        }
    }

    /**
     * An invalid fix counts as speed 0 and bearing 0. Compass is chosen only when available and
     * either the arrow-course setting is off or speed is below 2.235 m/s; at 3 m/s with the
     * setting on, course is used.
     */
    override fun setLocation(newLocation: Location) {
        var speedMps = 0f
        var bearing = 0.0
        if (GeoMath.isValidLocation(newLocation)) {
            speedMps = newLocation.speed
            bearing = newLocation.bearing.toDouble()
        }
        var locationBearing: Double? = null
        // In ROTATION_MODE_NONE no bearing is passed, so the arrow keeps the fixed bearing that
        // setRotationMode set.
        if (rotationMode != ROTATION_MODE_NONE) {
            val selectedBearing =
                compassProvider.isCompassAvailable &&
                    (!compassAllowed || speedMps < MAX_SPEED_FOR_COMPASS_M_PER_S)
            if (rotationMode == ROTATION_MODE_COMPASS && !selectedBearing) {
                // setRotationMode jumps to lastBearing at once; the animated call below then moves
                // toward the new position, and toward the course bearing when course is chosen.
                setRotationMode(ROTATION_MODE_BEARING)
            } else if (rotationMode == ROTATION_MODE_BEARING && selectedBearing) {
                setRotationMode(ROTATION_MODE_COMPASS)
            }
            // When the compass is chosen, only the position moves here and setBearing supplies the
            // bearing.
            if (!selectedBearing) {
                lastBearing = bearing
                locationBearing = bearing
            }
        }
        animateToLocation(newLocation, locationBearing, true)
    }

    /**
     * NONE aligns the icon to the viewport with bearing 0, so it points up on screen; the other
     * modes align it to the map. Before onResume symbolLayer is null, so only the stored mode
     * changes.
     */
    fun setRotationMode(newMode: Int) {
        rotationMode = newMode
        val mapAlignment: IconRotationAlignment
        val rotationBearing: Double
        if (newMode == ROTATION_MODE_NONE) {
            mapAlignment = IconRotationAlignment.VIEWPORT
            rotationBearing = 0.0
        } else {
            mapAlignment = IconRotationAlignment.MAP
            rotationBearing = lastBearing
        }
        symbolLayer?.iconRotationAlignment(mapAlignment)
        animateToLocation(null, rotationBearing, false)
    }

    /**
     * Replays the last known fix and bearing right after registering, so the arrow need not wait
     * for the next callback. Location goes first so the mode is chosen before the bearing arrives.
     */
    fun startUpdating() {
        gpsProvider.addLocationListener(this)
        gpsProvider.location?.let { setLocation(it) }

        compassProvider.addListener(this)
        compassProvider.lastBearing?.let { setBearing(it.toDouble()) }
    }

    fun stopUpdating() {
        gpsProvider.removeLocationListener(this)
        compassProvider.removeListener(this)
    }


    /**
     * Updates the symbol layer to the new color
     * @param newColor Int Color
     */
    fun updateColor(newColor: Int) {
        // Swaps the image only while isStarted is true; otherwise nothing changes. The layer
        // refers to the image by name, so it shows the new bitmap.
        val capturedStyle = style
        if (capturedStyle == null) {
            logger.warn("Style not loaded yet, unable to update color.")
        } else {
            if (isStarted) {
                capturedStyle.removeStyleImage("my-location-data-provider-image")
                capturedStyle.addImage(
                    "my-location-data-provider-image",
                    createLocationArrowBitmap(newColor)
                )
            }
        }
    }

    /**
     * Converts the SVG arrow shape into a [Bitmap] object to be used as the custom location marker.
     *
     * @return the [Bitmap] object representing the SVG resource containing the arrow shape
     */
    private fun createLocationArrowBitmap(color: Int): Bitmap {
        // The colour swap replaces the SVG's fixed arrow colour with the requested one.
        val svg = SVGBuilder()
            .readFromResource(app.resources, R.raw.location_arrow_svg)
            .setColorSwap(0xFFFF6464.toInt(), color) // arrow color (svg-android 2.0.3 has no opacity-override flag)
            .build()

        // default size is 512x512
        val bitmapSize = 512
        // Renders at 512x512, then scales down with filtering to ARROW_SIZE converted through
        // UIUtils.getPixelValue.
        val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(svg.picture)
        val size = UIUtils.getPixelValue(MyLocationDataProvider.ARROW_SIZE)
        return Bitmap.createScaledBitmap(bitmap, size, size, true)
    }

    // Tracks the "arrow follows course" setting.
    private val arrowCourseObserver = Observer<Boolean> {
        // Runs on each value of the arrow-course setting, including the first one after
        // registration.
        compassAllowed = it
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(MyLocationDataProvider::class.java)

        /**
         * Values stored in rotationMode; NONE keeps the arrow upright on screen.
         */
        const val ROTATION_MODE_NONE = 0
        /** Rotate icon to match compass */
        const val ROTATION_MODE_COMPASS = 1
        /** Rotate icon to match bearing (course over ground) */
        const val ROTATION_MODE_BEARING = 2

        /**
         * Same string that baseLayerId returns, and used by onPause to remove the layer.
         */
        const val BASE_LAYER_ID = "my-location-data-provider-layer"
        private const val ARROW_SIZE = 36

        /** Maximum speed in meters_per_second to rotate symbol with compass. Above this speed we use bearing. */
        const val MAX_SPEED_FOR_COMPASS_M_PER_S = 2.235f // ~5 mph
    }
}
