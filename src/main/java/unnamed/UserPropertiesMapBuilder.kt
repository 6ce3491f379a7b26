/*
 * Builds a flat string map of user analytics properties from device dark mode, the stored app and
 * map dark-mode settings, and location permissions, creating a new map on each invoke.
 */
package unnamed

import com.dalsatix.analytics.propertygroups.UserProperties
import com.dalsatix.settings.SettingsConstants

/**
 * Builds a [Map] of analytics properties from [UserProperties].
 */
class UserPropertiesMapBuilder(private val properties: UserProperties) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val map = HashMap<String, String>()
        map["uses Android"] = "1"
        // This reflects the device's current dark mode, which is separate from the app and map
        // settings read below.
        map["System Dark Mode Setting"] =
            if (properties.deviceUtils.isDarkMode(properties.context)) {
                "dark mode"
            } else {
                "light mode"
            }
        val appDefault = SettingsConstants.DarkModeSettings.appDefault()
        // Each dark-mode key is read with the name of its own default as the fallback value.
        map["DARK_MODE_APP"] = properties.getDarkModeSetting(
            properties.settingsKeys.KEY_APP_DARK_MODE,
            appDefault.name,

            )
        val mapDefault = SettingsConstants.DarkModeSettings.mapDefault()
        map["DARK_MODE_MAPS"] = properties.getDarkModeSetting(
            properties.settingsKeys.KEY_MAP_DARK_MODE,
            mapDefault.name,
        )
        // The accuracy key is set only when location permission is granted. With neither fine nor
        // coarse permission it is left out entirely, so consumers may find it absent.
        if (!properties.locationPermissionManager.hasLocationPermissions()) {
            map["GPS Authorization Status"] = "Denied"
        } else {
            map["GPS Authorization Status"] = "Authorized When In Use"
            if (properties.locationPermissionManager.hasFinePermissions()) {
                map["GPS Accuracy Status"] = "Full Accuracy"
            } else if (properties.locationPermissionManager.hasCoarsePermissions()) {
                map["GPS Accuracy Status"] = "Reduced Accuracy"
            }
        }
        return map
    }
}
