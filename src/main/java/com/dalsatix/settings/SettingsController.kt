/*
 * Wraps an injected SharedPreferences in typed getters and setters for app settings such as search
 * filters, recent searches, saved camera positions, privacy choices, map tap actions, units and
 * track colors. Most put methods skip the write when the key already holds an equal value, and
 * return the controller so calls can be chained. Camera positions and search options are each
 * spread over several keys, written through a single editor and read back with per-key defaults.
 * Recent searches are kept as one comma-joined string of URI-encoded entries.
 */
package com.dalsatix.settings

import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.SettingsConstants.DarkModeSettings
import com.dalsatix.settings.SettingsConstants.MapTapActionType
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.Range
import com.dalsatix.util.StringUtils
import java.util.EnumSet
import java.util.HashSet
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

/**
 * Manages Application Settings and provide a central interface for retrieving and setting
 * values.
 */
@Singleton
class SettingsController @Inject constructor(
    private val deviceUtils: DeviceUtils,
    val sharedPreferences: SharedPreferences,
    val settingsKeys: SettingsKeys
) {

    /**
     * Moves the search to the front of the saved list, dropping duplicates, and keeps at most
     * MAX_RECENT_SEARCHES entries.
     */
    fun addRecentSearch(recentSearch: String) {
        // getSearchRecentSearches builds a new list from the stored string, so editing it changes
        // nothing stored until the write at the end.
        var oldSearches = getSearchRecentSearches()

        // remove drops only the first match, so the loop clears every copy; for example
        // ["a","b","a"] with "a" becomes ["b"] before "a" is put at the front.
        while (oldSearches.contains(recentSearch)) {
            oldSearches.remove(recentSearch)
        }
        oldSearches = oldSearches.toMutableList()
        // Index 0 holds the newest search, which is the order getSearchRecentSearches returns.
        oldSearches.add(0, recentSearch)

        // With 50 stored entries plus the new one the size is 51, so the list is cut to the first
        // 50 and the oldest entry is dropped.
        val newSearches =
            if (oldSearches.size > MAX_RECENT_SEARCHES) {
                oldSearches.subList(0, MAX_RECENT_SEARCHES)
            } else {
                oldSearches
            }

        // Each entry is URI-encoded before joining, so a comma inside a search is stored as %2C
        // and does not split that entry when getSearchRecentSearches splits on ",".
        val searchesEncoded = TextUtils.join(
            ",",
            newSearches.stream().map { Uri.encode(it) }.collect(Collectors.toList())
        )
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit().putString(settingsKeys.KEY_SEARCH_RECENT_SEARCHES, searchesEncoded).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLastCameraPosition() = loadCameraPosition("")

    /**
     * Car mode uses the same keys with a ".car" suffix, so it keeps a camera state separate from
     * the general one.
     */
    fun getLastCarCameraPosition() = loadCameraPosition(".car")

    /**
     * Reads the saved camera position into CameraOptions.
     *
     * @param suffix "" for general
     * ".car" for car mode
     * @return the saved Camera position
     */
    private fun loadCameraPosition(suffix: String): CameraOptions {

        // NaN is the default so a missing coordinate can be told apart from a stored 0, which is a
        // valid latitude or longitude.
        val lat = sharedPreferences.getFloat(settingsKeys.KEY_LAST_LATITUDE + suffix, Float.NaN)
        val lng = sharedPreferences.getFloat(settingsKeys.KEY_LAST_LONGITUDE + suffix, Float.NaN)
        // If either coordinate is missing, a fixed center is used; fromLngLat takes longitude
        // first, so -122.00 is the longitude and 38.00 the latitude.
        val position = if (lat.isNaN() || lng.isNaN()) {
            Point.fromLngLat(-122.00, 38.00)
        } else {
            Point.fromLngLat(lng.toDouble(), lat.toDouble())
        }

        // Each key is read on its own, with bearing and tilt defaulting to 0 and zoom to 7, so a
        // partly saved position mixes stored and default values.
        val bearing = sharedPreferences.getFloat(settingsKeys.KEY_LAST_BEARING + suffix, 0.0f)
        val tilt = sharedPreferences.getFloat(settingsKeys.KEY_LAST_TILT + suffix, 0.0f)
        val zoom = sharedPreferences.getFloat(settingsKeys.KEY_LAST_ZOOM + suffix, 7.0f)
        // The value stored under the tilt key becomes the CameraOptions pitch.
        return CameraOptions.Builder()
            .bearing(bearing.toDouble())
            .center(position)
            .pitch(tilt.toDouble())
            .zoom(zoom.toDouble())
            .build()
    }

    fun getLiveBoolean(key: String, def: Boolean): LiveData<Boolean> {
        return BooleanSettingLiveData(sharedPreferences, key, def)
    }

    fun getLiveLong(key: String, def: Long): LiveData<Long> {
        return LongSettingLiveData(sharedPreferences, key, def)
    }

    fun getLiveString(key: String, def: String): StringSettingLiveData {
        return StringSettingLiveData(sharedPreferences, key, def)
    }

    fun getLong(key: String, def: Long): Long {
        return sharedPreferences.getLong(key, def)
    }

    fun getMapDarkMode(): Boolean {
        val context = MapApplication.getInstance()
        val deviceInDarkMode = deviceUtils.isDarkMode(context)
        // The stored value is an enum constant name; the setting's map default is used when the
        // key is absent.
        val modeSetting = getString(
            settingsKeys.KEY_MAP_DARK_MODE,
            DarkModeSettings.mapDefault().name
        )
        // The elvis covers only a null string; valueOf throws IllegalArgumentException for a name
        // that matches no constant.
        val settingEnum =
            modeSetting?.let { DarkModeSettings.valueOf(it) }
                ?: DarkModeSettings.mapDefault()
        // && binds tighter than ||, so the result is true for ON, or for SYSTEM while the device
        // is in dark mode; every other case gives false.
        return settingEnum == DarkModeSettings.ON || settingEnum == DarkModeSettings.SYSTEM && deviceInDarkMode
    }

    fun getNextTrackColor(): String {
        // The stored int is the index of the color handed out last time.
        val colorIndex = getInt(settingsKeys.KEY_LAST_TRACK_COLOR, DEFAULT_START_COLOR)
        val trackColors: IntArray = MapApplication.getInstance().resources.getIntArray(
            R.array.active_track_colors
        )
        // With five colors and a stored index of 4, the next index 5 is not below 5, so it wraps
        // to 0; with no stored index, 0 + 1 gives index 1 on the first call.
        val lastColorIndex = colorIndex + 1
        val newColorIndex = if (lastColorIndex < trackColors.size) lastColorIndex else DEFAULT_START_COLOR
        val newColor = UIUtils.createColorString(trackColors[newColorIndex])
        // Storing the chosen index makes the next call advance from it.
        putInt(settingsKeys.KEY_LAST_TRACK_COLOR, newColorIndex)
        return newColor
    }

    fun getPreferredEndeavors(): Set<String>? {
        // Reads a literal key rather than one from settingsKeys; setPreferredEndeavors writes the
        // same literal, and null comes back when it was never set.
        return sharedPreferences.getStringSet("prefered activities", null)
    }

    fun getPrivacyDefaultPrivacyAccessLevel() : PrivacyAccessLevel {
        // A null result from fromString, including when no level is stored, falls back to PUBLIC.
        val level = PrivacyAccessLevel.Companion.fromString(getString(settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_DEFAULT, null))
        return level ?: PrivacyAccessLevel.PUBLIC
    }

    fun setPrivacyDefaultPrivacyAccessLevel(value: PrivacyAccessLevel) {
        // Stored as jsonString, the form read back through fromString.
        putString(settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_DEFAULT, value.jsonString)
    }

    fun getPrivacyPolicyAcknowledgementMs(): Long? {
        val ms = getLong(settingsKeys.KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_TIMESTAMP, 0L)
        // Zero or any negative value reads as null; the setter stores 0 for null, so null survives
        // a save and load.
        return if (ms <= 0L) null else ms
    }

    fun setPrivacyPolicyAcknowledgementMs(value: Long?) {
        putLong(settingsKeys.KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_TIMESTAMP, value ?: 0L)
    }

    fun getPrivacyPrivateProfile(): Boolean {
        val default = false
        return getBoolean(settingsKeys.KEY_PRIVACY_PRIVATE_PROFILE, default)
    }

    fun setPrivacyPrivateProfile(value: Boolean) {
        putBoolean(settingsKeys.KEY_PRIVACY_PRIVATE_PROFILE, value)
    }

    fun getSearchOptionsModel(baseModel: DiscoverOptionsModel): DiscoverOptionsModel {
        // The builder starts from baseModel, and only the fields set below are replaced by stored
        // values.
        val builder = DiscoverOptionsModel.Builder(baseModel)

        // The set holds ResultType names written by putSearchOptionsModel; an absent key gives
        // DEFAULT_RESULT_TYPES, but a stored empty set gives an empty EnumSet, and an unknown name
        // makes valueOf throw.
        val resultTypes = sharedPreferences.getStringSet(settingsKeys.KEY_SEARCH_RESULT_TYPES, null)?.let {
            EnumSet.noneOf(DiscoverOptionsModel.ResultType::class.java).apply {
                it.forEach { type -> add(DiscoverOptionsModel.ResultType.valueOf(type)) }
            }
        } ?: DiscoverOptionsModel.DEFAULT_RESULT_TYPES
        builder.setResultTypes(resultTypes)


        // Each bound falls back to the matching bound of the default range when its key is absent.
        val elevationGainMin = sharedPreferences.getFloat(
            settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MIN,
            DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN.lower
        )
        val elevationGainMax = sharedPreferences.getFloat(
            settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MAX,
            DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN.upper
        )
        // An inverted pair, such as min 500 and max 100, is replaced by the whole default range
        // rather than swapped.
        builder.setElevationGain(
            if (elevationGainMin > elevationGainMax) DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN
            else Range(elevationGainMin, elevationGainMax)
        )


        // Same pattern as elevation gain, using ints.
        val hikeDifficultyMin = sharedPreferences.getInt(
            settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MIN,
            DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY.lower
        )
        val hikeDifficultyMax = sharedPreferences.getInt(
            settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MAX,
            DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY.upper
        )
        builder.setHikeDifficulty(
            if (hikeDifficultyMin > hikeDifficultyMax) DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY
            else Range(hikeDifficultyMin, hikeDifficultyMax)
        )


        // Same pattern as elevation gain.
        val hikeLengthMin = sharedPreferences.getFloat(
            settingsKeys.KEY_SEARCH_HIKE_LENGTH_MIN,
            DiscoverOptionsModel.DEFAULT_HIKE_LENGTH.lower
        )
        val hikeLengthMax = sharedPreferences.getFloat(
            settingsKeys.KEY_SEARCH_HIKE_LENGTH_MAX,
            DiscoverOptionsModel.DEFAULT_HIKE_LENGTH.upper
        )
        builder.setHikeLength(
            if (hikeLengthMin > hikeLengthMax) DiscoverOptionsModel.DEFAULT_HIKE_LENGTH
            else Range(hikeLengthMin, hikeLengthMax)
        )


        // The rating defaults to 0 and is passed on without a range check.
        val minimumRating = sharedPreferences.getFloat(
            settingsKeys.KEY_SEARCH_MINIMUM_RATING, 0f
        )
        builder.setMinimumRating(minimumRating)

        return builder.build()
    }

    /**
     * @return a list of recent searches
     */
    fun getSearchRecentSearches(): MutableList<String> {
        val lastSearchEncoded = sharedPreferences.getString(settingsKeys.KEY_SEARCH_RECENT_SEARCHES, null)
        val searches =
            if (lastSearchEncoded == null || lastSearchEncoded.isBlank()) {
                mutableListOf()
            } else {
                lastSearchEncoded.split(",").map { Uri.decode(it) }.toMutableList()
            }
        return searches
    }

    /**
     * Returns the currently selected map long press action from prefs, or the default long press action if nothing
     * is selected.
     */
    fun getSelectedMapLongPressAction(): MapTapActionType {
        // Both an absent key and a string that fromString maps to null give the default long-press
        // action.
        val selected = getString(settingsKeys.KEY_MAP_LONG_PRESS_ACTION, null)

        return if (selected == null) {
            MapTapActionType.defaultLongPressValue()
        } else {
            MapTapActionType.fromString(selected) ?: MapTapActionType.defaultLongPressValue()
        }
    }

    /**
     * Returns the currently selected map tap action from prefs, or the default tap action if nothing is selected.
     */
    fun getSelectedMapTapAction(): MapTapActionType {
        // Same fallback as the long-press action, using the default tap value.
        val selected = getString(settingsKeys.KEY_MAP_TAP_ACTION, null)

        return if (selected == null) {
            MapTapActionType.defaultTapValue()
        } else {
            MapTapActionType.fromString(selected) ?: MapTapActionType.defaultTapValue()
        }
    }

    fun getString(key: String, def: String?): String? {
        return sharedPreferences.getString(key, def)
    }

    fun getStringSet(key: String, def: Set<String>?): Set<String>? {
        return sharedPreferences.getStringSet(key, def)
    }

    val isMeteredNetworkDisallowingMapDownload: Boolean
        get() {
            // True only when the connection is metered and the user has not allowed downloads on
            // metered networks, which is off by default.
            return Connectivity.isConnectionMetered(MapApplication.getInstance()) &&
                    !getBoolean(settingsKeys.KEY_ALLOW_DOWNLOADS_ON_METERED, false)
        }

    fun mapPacksIsActive(): Boolean {
        return getBoolean(settingsKeys.KEY_MAP_PACKS, false)
    }

    fun metricUnits(): Boolean {
        // With no stored choice, units are metric unless the default locale equals Locale.US; for
        // example en_GB gives metric and en_US does not.
        return sharedPreferences.getBoolean(
            settingsKeys.KEY_METRIC_UNITS,
            Locale.US != Locale.getDefault()
        )
    }

    fun nauticalUnits(): Boolean {
        return sharedPreferences.getBoolean(settingsKeys.KEY_NAUTICAL_UNITS, false)
    }

    fun putBoolean(key: String, value: Boolean): SettingsController {
        // The contains check is needed because an absent key reads as the default false, which
        // would otherwise match a new false and skip writing it.
        if (sharedPreferences.contains(key)
            && sharedPreferences.getBoolean(key, false) == value
        ) {
            return this
        }
        sharedPreferences.edit().putBoolean(key, value).apply()
        return this
    }

    fun putFloat(key: String, value: Float): SettingsController {
        // Float == follows IEEE rules, so a NaN value never matches and is written every time.
        if (sharedPreferences.contains(key)
            && sharedPreferences.getFloat(key, 0f) == value
        ) {
            return this
        }
        sharedPreferences.edit().putFloat(key, value).apply()
        return this
    }

    fun putInt(key: String, value: Int): SettingsController {
        // Same skip rule as putBoolean; an absent key reads as 0 only for the comparison.
        if (sharedPreferences.contains(key)
            && sharedPreferences.getInt(key, 0) == value
        ) {
            return this
        }
        sharedPreferences.edit().putInt(key, value).apply()
        return this
    }

    fun putLong(key: String, value: Long): SettingsController {
        // Same skip rule as putInt, with longs.
        if (sharedPreferences.contains(key)
            && sharedPreferences.getLong(key, 0L) == value
        ) {
            return this
        }
        sharedPreferences.edit().putLong(key, value).apply()
        return this
    }

    fun putSearchOptionsModel(searchOptionsModel: DiscoverOptionsModel) {
        // Result types are stored by enum name, which is the form getSearchOptionsModel reads back
        // with valueOf.
        val resultTypes = searchOptionsModel.resultTypes.mapTo(HashSet<String>()) { it.name }
        // All fields go through one editor and one apply, so they are stored together; ranges are
        // not checked here, and an inverted range is replaced with its default when read back.
        sharedPreferences.edit()
            .putStringSet(settingsKeys.KEY_SEARCH_RESULT_TYPES, resultTypes)
            .putFloat(
                settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MIN, searchOptionsModel.elevationGain.lower
            )
            .putFloat(
                settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MAX, searchOptionsModel.elevationGain.upper
            )
            .putInt(
                settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MIN,
                searchOptionsModel.hikeDifficulty.lower
            )
            .putInt(
                settingsKeys.KEY_SEARCH_HIKE_DIFFICULTY_MAX,
                searchOptionsModel.hikeDifficulty.upper
            )
            .putFloat(
                settingsKeys.KEY_SEARCH_HIKE_LENGTH_MIN, searchOptionsModel.hikeLength.lower
            )
            .putFloat(
                settingsKeys.KEY_SEARCH_HIKE_LENGTH_MAX, searchOptionsModel.hikeLength.upper
            )
            .putFloat(
                settingsKeys.KEY_SEARCH_MINIMUM_RATING, searchOptionsModel.minimumRating
            )
            .apply()
    }

    fun putString(key: String, value: String?): SettingsController {
        // The stored and new strings are compared with StringUtils.nullSafeEquals; putting a null
        // value through the SharedPreferences editor removes the key.
        if (sharedPreferences.contains(key)
            && StringUtils.nullSafeEquals(sharedPreferences.getString(key, null), value)
        ) {
            return this
        }
        sharedPreferences.edit()
            .putString(key, value).apply()
        return this
    }

    fun putStringSet(key: String, values: Set<String>?): SettingsController {
        // Set equality compares elements, so the same strings in any order count as unchanged.
        if (sharedPreferences.contains(key)
            && sharedPreferences.getStringSet(key, null) == values
        ) {
            return this
        }
        sharedPreferences.edit()
            .putStringSet(key, values).apply()
        return this
    }

    fun setLastCameraPosition(position: CameraOptions): SettingsController {
        saveCameraPosition(position, "")
        return this
    }

    fun setLastCarCameraPosition(position: CameraOptions): SettingsController {
        saveCameraPosition(position, ".car")
        return this
    }

    fun setPreferredEndeavors(preferedEndeavors: Set<String>): SettingsController {
        val prefs = sharedPreferences

        // Same skip rule as putStringSet, on the literal key read by getPreferredEndeavors.
        if (!prefs.contains("prefered activities") ||
            prefs.getStringSet("prefered activities", null) != preferedEndeavors) {
            prefs.edit()
                .putStringSet("prefered activities", preferedEndeavors).apply()
        }
        return this
    }

    /**
     * Saves the camera position.
     *
     * @param suffix "" for general
     * ".car" for car mode
     */
    private fun saveCameraPosition(position: CameraOptions, suffix: String) {

        // only lat, lng, zoom, tilt and bearing of the camera position are stored
        val edit = sharedPreferences.edit()
        // Each CameraOptions field is written only when it is set, so an unset field keeps its
        // earlier stored value, and a later load can mix old and new values.
        val bearing = position.bearing
        bearing?.let {
            edit.putFloat(settingsKeys.KEY_LAST_BEARING + suffix, it.toFloat())
        }
        val center = position.center
        center?.let {
            // Coordinates are narrowed from Double to Float before storing, so some precision is
            // lost.
            edit.putFloat(settingsKeys.KEY_LAST_LATITUDE + suffix, it.latitude().toFloat())
            edit.putFloat(settingsKeys.KEY_LAST_LONGITUDE + suffix, it.longitude().toFloat())
        }
        val pitch = position.pitch
        pitch?.let {
            edit.putFloat(settingsKeys.KEY_LAST_TILT + suffix, it.toFloat())
        }
        val zoom = position.zoom
        zoom?.let {
            edit.putFloat(settingsKeys.KEY_LAST_ZOOM + suffix, it.toFloat())
        }
        // All fields are saved in a single asynchronous apply.
        edit.apply()
    }

    companion object {
        private val LOG: Logger = LogUtil.getLogger(SettingsController::class.java)
        /**
         * Cap on the number of entries addRecentSearch keeps.
         */
        private const val MAX_RECENT_SEARCHES = 50
        const val EXIT_APP_ON_START_PREF = "exit_app_on_start"
        /**
         * Used both as the index when none is stored and as the index the color cycle wraps back
         * to.
         */
        private const val DEFAULT_START_COLOR = 0
    }
}
