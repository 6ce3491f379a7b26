/*
 * Wraps SharedPreferences with typed reads and writes and with helpers that pack app values into
 * preference keys. Camera state is kept as five floats per key suffix, track colors cycle through
 * a resource array using a stored index, and discover-search filters are rebuilt from stored sets
 * and ranges on top of a base model. Writes go through SharedPreferences.Editor.apply, so they
 * reach disk asynchronously but are visible to later reads at once.
 */
package app.support2

import android.content.SharedPreferences
import android.net.Uri
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.Range
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.BooleanSettingLiveData
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.locations.PrivacyAccessLevel
import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashSet
import java.util.Locale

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
        // Each value sits under the base key plus the address, so several cameras can be stored
        // side by side; NaN marks a missing coordinate.
        val lat = sharedPreferences.getFloat(settingsKeys.KEY_LAST_LATITUDE + address, Float.NaN)
        val lng = sharedPreferences.getFloat(settingsKeys.KEY_LAST_LONGITUDE + address, Float.NaN)

        val center =
            if (lat.isNaN() || lng.isNaN()) {
                // Either coordinate missing gives the fixed fallback point, in the
                // longitude-then-latitude order Point.fromLngLat expects.
                Point.fromLngLat(-122.0, 38.0)
            } else {
                Point.fromLngLat(lng.toDouble(), lat.toDouble())
            }

        // Missing bearing and pitch read as 0 and a missing zoom as 7.
        return CameraOptions
            .Builder()
            .bearing(sharedPreferences.getFloat(settingsKeys.KEY_LAST_BEARING + address, 0f).toDouble())
            .center(center)
            .pitch(sharedPreferences.getFloat(settingsKeys.KEY_LAST_TILT + address, 0f).toDouble())
            .zoom(sharedPreferences.getFloat(settingsKeys.KEY_LAST_ZOOM + address, 7f).toDouble())
            .build()
    }

    /**
     * Builds a new BooleanSettingLiveData on each call rather than sharing one.
     */
    fun getBooleanPreference(
        key: String,
        default: Boolean = false,
    ) = BooleanSettingLiveData(sharedPreferences, key, default)

    fun getLong(
        key: String,
        def: Long,
    ) = sharedPreferences.getLong(key, def)

    fun nextTrackColor(): String {
        val value = settingsKeys.KEY_LAST_TRACK_COLOR
        val last = getInt(value, 0)
        val colors =
            MapApplication
                .getInstance()
                .resources
                .getIntArray(R.array.active_track_colors)

        // Example with 5 colors: stored index 4 gives 5, which is past the end, so the index wraps
        // to 0; with nothing stored the first call returns index 1.
        val nextI = last + 1

        val resultIndex =
            if (nextI < colors.size) {
                nextI
            } else {
                0
            }

        // Format the color at the result index as a string
        val newColor = UIUtils.createColorString(colors[resultIndex])

        // Stores the index, not the color string, so the next call can advance from it.
        putInt(resultIndex, settingsKeys.KEY_LAST_TRACK_COLOR)

        return newColor
    }

    /**
     * A missing value, or one fromString maps to null, falls back to PUBLIC.
     */
    fun getPrivacyAccessLevel() =
        PrivacyAccessLevel.fromString(
            getString(
                settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_DEFAULT,
                null,
            ),
        ) ?: PrivacyAccessLevel.PUBLIC

    /**
     * Without a stored choice, only an en_US default locale reads as imperial; any other locale,
     * even en_GB, reads as metric.
     */
    fun isMetricUnits() =
        getBoolean(
            settingsKeys.KEY_METRIC_UNITS,
            Locale.US != Locale.getDefault(),
        )

    // The put methods only write when the stored value differs
    fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        // contains is checked first so a missing key is written even when the value equals the
        // getBoolean default.
        if (this.sharedPreferences.contains(key) && this.sharedPreferences.getBoolean(key, false) == value) {
            return
        }
        val editor = this.sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Takes the value before the key, the reverse of putBoolean and putString; callers must follow
     * that order.
     */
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
            // A differing null value reaches Editor.putString, which treats null as removing the
            // key.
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
        // Set equality compares contents, so a stored set holding the same strings skips the write
        // whatever their order.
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
        // Unlike the put methods above, this writes every non-null field without comparing, and a
        // null field leaves its stored value as it was; all fields land in one apply.
        val editor = sharedPreferences.edit()

        val bearing = cameraOptions.bearing
        if (bearing != null) {
            editor.putFloat(settingsKeys.KEY_LAST_BEARING + address, bearing.toFloat())
        }
        val center = cameraOptions.center
        if (center != null) {
            editor.putFloat(settingsKeys.KEY_LAST_LATITUDE + address, center.latitude().toFloat())
            editor.putFloat(settingsKeys.KEY_LAST_LONGITUDE + address, center.longitude().toFloat())
        }
        val pitch = cameraOptions.pitch
        if (pitch != null) {
            editor.putFloat(settingsKeys.KEY_LAST_TILT + address, pitch.toFloat())
        }
        val zoom = cameraOptions.zoom
        if (zoom != null) {
            editor.putFloat(settingsKeys.KEY_LAST_ZOOM + address, zoom.toFloat())
        }

        editor.apply()
    }

    fun buildDiscoverOptions(baseModel: DiscoverOptionsModel): DiscoverOptionsModel {
        // Location and location type are kept from the base model; the rest is read from the
        // stored search settings.
        val builder = DiscoverOptionsModel.Builder(baseModel)

        // EnumSet.copyOf rejects an empty plain collection, so an empty match list falls back to
        // the default types instead.
        val types =
            sharedPreferences.getStringSet(
                settingsKeys.KEY_SEARCH_RESULT_TYPES,
                null,
            )?.let { set ->
                set
                    .mapNotNull { name: String ->
                        val filtered = name.replace("_", "")
                        // Names match ignoring underscores and case, so a stored "foo_bar" finds a
                        // constant named FOOBAR or FOO_BAR; names that match nothing are dropped.
                        DiscoverOptionsModel.ResultType.values().firstOrNull { it.name.replace("_", "").equals(filtered, ignoreCase = true) }
                    }.takeIf { it.isNotEmpty() }
                    ?.let { EnumSet.copyOf(it) }
            } ?: DiscoverOptionsModel.DEFAULT_RESULT_TYPES
        builder.setResultTypes(types)

        val floatDefault = DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN
        val floatMin =
            getFloat(
                settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MIN,
                floatDefault.getLower(),
            )
        val floatMax =
            getFloat(
                settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MAX,
                floatDefault.getUpper(),
            )
        // A stored minimum above the maximum, say 500 over 200, drops both in favour of the
        // default range; an equal pair is kept.
        builder.setElevationGain(if (!(floatMin > floatMax)) Range(floatMin, floatMax) else floatDefault)

        val intDefault = DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY
        val intMin =
            getInt(
                settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MIN,
                intDefault.getLower(),
            )
        val intMax =
            getInt(
                settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MAX,
                intDefault.getUpper(),
            )
        // Same rule for difficulty: min 3 and max 1 give the default range, while min 2 and max 2
        // give Range(2, 2).
        builder.setHikeDifficulty(if (intMin <= intMax) Range(intMin, intMax) else intDefault)

        val floatDefault2 = DiscoverOptionsModel.DEFAULT_HIKE_LENGTH
        val floatMin2 =
            getFloat(
                settingsKeys.KEY_SEARCH_HIKE_LENGTH_MIN,
                floatDefault2.getLower(),
            )
        val floatMax2 =
            getFloat(
                settingsKeys.KEY_SEARCH_HIKE_LENGTH_MAX,
                floatDefault2.getUpper(),
            )
        builder.setHikeLength(if (!(floatMin2 > floatMax2)) Range(floatMin2, floatMax2) else floatDefault2)

        // A missing minimum rating reads as 0.
        builder.setMinimumRating(
            getFloat(
                settingsKeys.KEY_SEARCH_MINIMUM_RATING,
                0.0F,
            )
        )

        return builder.build()
    }

    fun getEncodedUriList(): ArrayList<String> {
        val string: String? =
            sharedPreferences.getString(
                settingsKeys.KEY_SEARCH_RECENT_SEARCHES,
                null,
            )
        // The list is kept as one comma-joined string of encoded entries; missing or blank text
        // gives an empty list.
        return if (string == null) {
            arrayListOf()
        } else if (!string.isBlank()) {
            // Example: "a%20b,c" splits into "a%20b" and "c", then decodes to "a b" and "c"; an
            // empty segment between two commas stays as an empty string.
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
            settingsKeys.KEY_NAUTICAL_UNITS,
            false,
        )
}
