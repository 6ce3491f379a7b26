package app.support2

import android.content.SharedPreferences
import android.net.Uri
import app.colors.toHexColor
import com.dalsatix.util.DeviceUtils
import app.result.ResultType
import com.dalsatix.util.Range
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Typed reads and change-only writes over SharedPreferences, plus map camera and discover
 * settings.
 */
class SettingsStore(
    private val deviceUtils: DeviceUtils,
    val sharedPreferences: SharedPreferences,
    private val settingsKeys: SettingsKeys,
) {
    fun getBoolean(
        key: String,
        def: Boolean,
    ) = sharedPreferences.getBoolean(key, def)

    fun getFloat(
        key: String,
        def: Float,
    ) = sharedPreferences.getFloat(key, def)

    fun getInt(
        key: String,
        def: Int,
    ) = sharedPreferences.getInt(key, def)

    fun getCameraOptions(address: String): CameraOptions {
        // NaN marks a missing coordinate. If either coordinate is missing, the fixed default
        // center is used.
        val lat = sharedPreferences.getFloat(settingsKeys.mapLatitudeKey.value + address, Float.NaN)
        val lng = sharedPreferences.getFloat(settingsKeys.mapLongitudeKey.value + address, Float.NaN)

        val center =
            if (lat.isNaN() || lng.isNaN()) {
                // Longitude comes first, so this point is at latitude 38, longitude -122.
                Point.fromLngLat(-122.0, 38.0)
            } else {
                Point.fromLngLat(lng.toDouble(), lat.toDouble())
            }

        // Missing bearing and pitch default to 0, and a missing zoom defaults to 7.
        return CameraOptions
            .Builder()
            .bearing(sharedPreferences.getFloat(settingsKeys.mapBearingKey.value + address, 0f).toDouble())
            .center(center)
            .pitch(sharedPreferences.getFloat(settingsKeys.mapPitchKey.value + address, 0f).toDouble())
            .zoom(sharedPreferences.getFloat(settingsKeys.mapZoomKey.value + address, 7f).toDouble())
            .build()
    }

    fun getBooleanPreference(
        key: String,
        default: Boolean = false,
    ) = BooleanPreference(sharedPreferences, key, default, 0)

    fun getLong(
        key: String,
        def: Long,
    ) = sharedPreferences.getLong(key, def)

    /**
     * Advances the stored color index and wraps it to 0 at the end of the array. With 5 colors and
     * a stored 4, the next index is 5, which wraps to 0. With no stored index, the first call
     * returns index 1.
     */
    fun nextTrackColor(): String {
        val value = settingsKeys.trackColorIndexKey.value
        val last = getInt(value, 0)
        val colors =
            MapApplication
                .getInstance()
                .resources
                .getIntArray(R.array.active_track_colors)

        val nextI = last + 1

        val resultIndex =
            if (nextI < colors.size) {
                nextI
            } else {
                0
            }

        // Format the color at the result index as a string
        val newColor = toHexColor(colors[resultIndex])

        // The value comes before the key here, which is the reverse of the getters.
        putInt(resultIndex, settingsKeys.trackColorIndexKey.value)

        return newColor
    }

    fun getPrivacyAccessLevel() =
        PrivacyAccessLevel.fromJsonString(
            getString(
                settingsKeys.privacyAccessLevelKey.value,
                null,
            ),
        ) ?: PrivacyAccessLevel.PUBLIC

    /**
     * Units default to metric unless the default locale is exactly Locale.US.
     */
    fun isMetricUnits() =
        getBoolean(
            settingsKeys.metricUnitsKey.value,
            Locale.US != Locale.getDefault(),
        )

    // The put methods only write when the stored value differs
    fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        // The contains check lets a missing key be written. Without it, the getter's default could
        // equal the new value and the first write would be skipped.
        if (this.sharedPreferences.contains(key) && this.sharedPreferences.getBoolean(key, false) == value) {
            return
        }
        val editor = this.sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putInt(
        value: Int,
        key: String,
    ) {
        if (sharedPreferences.contains(key) && sharedPreferences.getInt(key, 0) == value) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(
        value: Long,
        key: String,
    ) {
        if (sharedPreferences.contains(key) && sharedPreferences.getLong(key, 0L) == value) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putString(
        key: String,
        value: String?,
    ) {
        if (sharedPreferences.contains(key)) {
            val oldValue = sharedPreferences.getString(key, null)
            // A missing key is always written, even when value is null.
            if ((oldValue == null && value == null) || oldValue == value) {
                return
            }
        }
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putStringSet(
        key: String,
        value: LinkedHashSet<String>?,
    ) {
        // Stored and new sets are compared by content.
        if (sharedPreferences.contains(key) && sharedPreferences.getStringSet(key, null) == value) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    fun putCameraOptions(
        cameraOptions: CameraOptions,
        address: String,
    ) {
        // Only non-null camera fields are written, so any absent field keeps its previously stored
        // value. All writes go through one apply.
        val editor = sharedPreferences.edit()

        val bearing = cameraOptions.bearing
        if (bearing != null) {
            editor.putFloat(settingsKeys.mapBearingKey.value + address, bearing.toFloat())
        }
        val center = cameraOptions.center
        if (center != null) {
            // Coordinates are stored as floats, which keeps only about 7 significant digits.
            editor.putFloat(settingsKeys.mapLatitudeKey.value + address, center.latitude().toFloat())
            editor.putFloat(settingsKeys.mapLongitudeKey.value + address, center.longitude().toFloat())
        }
        val pitch = cameraOptions.pitch
        if (pitch != null) {
            editor.putFloat(settingsKeys.mapPitchKey.value + address, pitch.toFloat())
        }
        val zoom = cameraOptions.zoom
        if (zoom != null) {
            editor.putFloat(settingsKeys.mapZoomKey.value + address, zoom.toFloat())
        }

        editor.apply()
    }

    fun buildDiscoverOptions(baseModel: DiscoverOptionsModel): DiscoverOptionsModel {
        val dist = baseModel.distanceRange
        val loc = baseModel.location
        val src = baseModel.source
        val sort = baseModel.sort

        // Names match a ResultType ignoring underscores and case, so "trail_head" matches
        // TRAIL_HEAD. Unknown names are dropped. If nothing matches, the defaults apply, and
        // takeIf prevents EnumSet.copyOf from throwing on an empty list.
        val types =
            sharedPreferences.getStringSet(
                settingsKeys.discoverResultTypesKey.value,
                null,
            )?.let { set ->
                set
                    .mapNotNull { name: String ->
                        val filtered = name.replace("_", "")
                        ResultType.values().firstOrNull { it.name.replace("_", "").equals(filtered, ignoreCase = true) }
                    }.takeIf { it.isNotEmpty() }
                    ?.let { EnumSet.copyOf(it) }
            } ?: DiscoverOptionsModel.defaultResultTypes

        val floatDefault = DiscoverOptionsModel.defaultFloatRange
        val floatMin =
            getFloat(
                settingsKeys.discoverElevationGainMinKey.value,
                floatDefault.lower.toFloat(),
            )
        val floatMax =
            getFloat(
                settingsKeys.discoverElevationGainMaxKey.value,
                floatDefault.upper.toFloat(),
            )
        // An inverted range (min greater than max) falls back to the default, and equal bounds are
        // kept.
        val floatLower = if (!(floatMin > floatMax)) Range(floatMin, floatMax) else floatDefault

        val intDefault = DiscoverOptionsModel.unboundedIntRange
        val intMin =
            getInt(
                settingsKeys.discoverDifficultyMinKey.value,
                intDefault.lower,
            )
        val intMax =
            getInt(
                settingsKeys.discoverDifficultyMaxKey.value,
                intDefault.upper,
            )
        val intRange = if (intMin <= intMax) Range(intMin, intMax) else intDefault

        val floatDefault2 = DiscoverOptionsModel.defaultSource
        val floatMin2 =
            getFloat(
                settingsKeys.discoverLengthMinKey.value,
                floatDefault2.lower.toFloat(),
            )
        val floatMax2 =
            getFloat(
                settingsKeys.discoverLengthMaxKey.value,
                floatDefault2.upper.toFloat(),
            )
        val floatLower2 = if (!(floatMin2 > floatMax2)) Range(floatMin2, floatMax2) else floatDefault2

        val dist0 =
            getFloat(
                settingsKeys.discoverDistanceKey.value,
                0.0F,
            )

        // The constructor arguments are positional, so the order must match DiscoverOptionsModel's
        // parameters.
        return DiscoverOptionsModel(floatLower, intRange, floatLower2, loc, src, dist0, sort, types)
    }

    fun getEncodedUriList(): ArrayList<String> {
        val string: String? =
            sharedPreferences.getString(
                settingsKeys.encodedUriListKey.value,
                null,
            )
        return if (string == null) {
            arrayListOf()
        } else if (!string.isBlank()) {
            // Entries are comma-separated and each is Uri-decoded, so encoded commas survive:
            // "a%2Cb,c" becomes ["a,b", "c"]. A blank string gives an empty list.
            ArrayList(string.split(",").map { Uri.decode(it) })
        } else {
            arrayListOf()
        }
    }

    fun getString(
        key: String,
        def: String?,
    ) = sharedPreferences.getString(key, def)

    fun isDeveloperModeEnabled() =
        sharedPreferences.getBoolean(
            settingsKeys.developerModeKey.value,
            false,
        )
}
