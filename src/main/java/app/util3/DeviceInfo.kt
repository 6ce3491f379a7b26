package app.util3

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import app.support2.PreferenceKeys
import com.dalsatix.settings.SettingsController
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import java.util.Locale
import java.util.concurrent.CancellationException

class DeviceInfo(
    val context: Context,
    val settingsController: SettingsController,
    val settingsKeys: PreferenceKeys
) {

    /**
     * Created on first use. The getter's cast relies on kind 0 yielding a Logger.
     */
    private val loggerDelegate: Lazy<Any?> = lazy(ComponentFactory(0))

    val logger: Logger
        get() = loggerDelegate.value as Logger

    /**
     * Build the user agent we send with API calls
     *
     * @param analyticsAppId   Analytics appID, or null if we don't want to send analytics
     *
     * @return The string for the user agent
     */
    fun buildUserAgent(analyticsAppId: String?): String {
        // Stays empty if the lookup fails, so the user agent is still built, with an empty version
        // field.
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e : Exception) {
            // Cancellation is rethrown so the catch-all does not swallow coroutine cancellation.
            if (e is CancellationException) {
                throw e
            }
            logger.error("Failed to fetch version for user agent", e)
        }

        val appName = context.getString(R.string.app_name)
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val locale = Locale.getDefault()
        // Example: "(<model>; Android 14; en_US)", giving "AppName 1.2.3 id123 (<model>; Android
        // 14; en_US)" when an analytics ID is passed.
        val deviceDescription = "(${model}; Android $osVersion; $locale)"
        return if (analyticsAppId != null)
            "$appName $versionName $analyticsAppId $deviceDescription"
        else
            "$appName $versionName $deviceDescription"
    }

    /**
     * Attempt to ascertain the user's country by checking the sim's country, network country and default locale in
     * that order
     *
     * @param context Reference to current context
     * @return    Two letter country code for the user's country, otherwise null
     */
    fun getUserCountry(context: Context):String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            // Only exactly two-character codes are accepted. Lowercasing with Locale.ROOT keeps
            // the result the same whatever the default locale is.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.ROOT)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not read on CDMA phones
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return networkCountry.lowercase(Locale.ROOT)
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            logger.error("Error getting user country", e)
        }

        // If network country not available, get country code from Locale class
        return try {
            // Returns an empty string, not null, when the default locale has no country. Null
            // comes back only if this lookup throws.
            val country = Locale.getDefault().country
            country.lowercase(Locale.ROOT)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            logger.error("Error getting user country from default locale", e)
            null
        }
    }

    /**
     * Check if dark mode is enabled.
     *
     * Checks the provided key value. If the value is ON or if it's system and the app is currently in dark mode,
     * night mode is enabled.
     *
     * @param context Reference to current context
     * @param key key the name of the preference that changed.
     * @param valueFromPreferenceChangeListener From sharedPreference listener, we pass in the value returned from the
     * listener. It's used when no value has been persisted to the shared preferences for the key yet
     *
     * @return True if night mode enabled, otherwise false.
     */
    fun isDarkModeEnabled(context: Context, key: String?, valueFromPreferenceChangeListener: String?): Boolean {
        // Fall back to the listener's value when nothing is stored for the key
        val switchValue = settingsController.sharedPreferences
            .getString(key, valueFromPreferenceChangeListener)?.lowercase(Locale.ROOT)

        // Both sides are lowercased, so stored values such as "On" or "system" match. A null or
        // unrecognised value means dark mode is off.
        if (switchValue == "ON".lowercase(Locale.ROOT)) {
            return true
        } else if (switchValue == "SYSTEM".lowercase(Locale.ROOT)) {
            val applicationContext = context.applicationContext
            return isNightMode(applicationContext)
        }
        return false
    }

    /**
     * Open the Android settings for our app
     */
    @Suppress("unused")
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        (context as MapApplication).mainActivity.startActivity(intent)
    }

    /**
     * Whether the device is considered a "high density" device, or not, based on density-independent Dots per Inch
     *
     * @return true if high-density device, otherwise false.
     */
    fun isHighDensity():Boolean {
        val density = try {
            // getDensityDpi returns density independent Dots Per Inch (dpi) of the display
            context.resources.displayMetrics.densityDpi
        } catch (e: Exception) {
            // Treat the device as low-density when the density can't be read
            logger.error("Error getting display density", e)
            // Returns from the whole method, not just the try expression.
            return false
        }

        // Anything above medium density (160 dpi) counts as high density
        return density > DisplayMetrics.DENSITY_MEDIUM
    }

    companion object {

        /**
         * Returns `true` if the Configuration for the given [Context] is night mode enabled.
         *
         * @param ctx Reference to the current context.
         */
        fun isNightMode(ctx: Context): Boolean {
            // The mask isolates the night bits, so UI_MODE_NIGHT_UNDEFINED counts as not night
            // mode.
            return (ctx.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
