/*
 * Gathers device, accessibility, map and subscription details for diagnostics, and holds the
 * dependencies that the DiagnosticInfoSupplier instances read. Each section is a lazy property
 * that wraps a supplier with its type code, and allInfo merges the other sections when it is first
 * read. The lazies run only after construction, so timestampFormat, declared after allInfo, is
 * already set when a supplier formats dates.
 */
package diagnostics

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.util3.DeviceInfo
import inject.LazyProvider
import app.data.LocationPermissionChecker
import settings.SettingsController
import settings.SettingsKeys
import strings.LogStrings
import app.sections.MapIcons
import app.subscription.SubscriptionManager
import util.GravityUtils
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Consolidated instance for all System information
 */
class SystemInfoCollector(
    val context: Context,
    val deviceUtils: DeviceInfo,
    val locationPermissionManager: LocationPermissionChecker,
    val mapStyleUtils: MapIcons,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val subscriptionController: LazyProvider<SubscriptionManager>,
) {
    val allInfo = lazy(DiagnosticInfoSupplier(this, 0))

    /**
     * Formats in UTC with microsecond precision and the US locale, so the output does not depend
     * on the device's time zone or locale.
     */
    val timestampFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.US)
            .withZone(ZoneOffset.UTC)

    val appInfo = lazy(DiagnosticInfoSupplier(this, 1))
    val accessibilityInfo = lazy(DiagnosticInfoSupplier(this, 2))
    val mapInfo = lazy(DiagnosticInfoSupplier(this, 3))
    val subscriptionInfo = lazy(DiagnosticInfoSupplier(this, 4))

    fun buildAccessibilityInfo(): Map<String, String?> {
        return buildMap<String, String?> {
            val config = context.resources.configuration
            val fontSizeMultiplier = config.fontScale

            var isBoldEnabled = false
            // fontWeightAdjustment exists only from API 31. Integer.MAX_VALUE marks it as
            // undefined, so only a defined, positive adjustment counts as bold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isBoldEnabled = config.fontWeightAdjustment.let {
                    it > 0 && it != Integer.MAX_VALUE
                }
            }

            put("System Font Size", fontSizeMultiplier.toString())
            put("isBoldTextEnabled", isBoldEnabled.toString())

            val contentResolver = deviceUtils.context.contentResolver
            // The secure inversion setting throws when it is absent. The fallback reads the
            // high_contrast system value with a default of 0, and only a value of 1 counts as
            // enabled.
            val invertColors = try {
                Settings.Secure.getInt(contentResolver, "accessibility_display_inversion_enabled")
            } catch (e: Settings.SettingNotFoundException) {
                Settings.System.getInt(contentResolver, "high_contrast", 0)
            }
            put("isInvertColorsEnabled", (invertColors == 1).toString())
        }
    }

    /**
     * Retrieves a dark mode setting.
     *
     * @param key Key of setting to be retrieved.
     * @param default Default value to use if the setting is not found.
     * @return A string representing the dark mode setting.
     * Possible values are "always", "never", or "system".
     */
    fun getDarkModeSetting(key: String, default: String): String {
        val value = settingsController.getString(key, default)
        // modes are numbered from 1; mode 3 is used when nothing matches
        var mode = 3
        // A null read skips the scan and leaves mode at its fallback.
        if (value != null) {
            for (candidate in GravityUtils.values(3)) {
                if (LogStrings.name(candidate).equals(value, ignoreCase = true)) {
                    mode = candidate
                    break
                }
            }
        }
        // The matched mode's ordinal indexes DarkModeMappings.cases: 1 maps to always, 2 to never,
        // and anything else to system.
        return when (DarkModeMappings.cases[GravityUtils.ordinal(mode)]) {
            1 -> "always"
            2 -> "never"
            else -> "system"
        }
    }
}
