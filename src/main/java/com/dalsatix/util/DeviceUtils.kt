package com.dalsatix.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalsatix.MapApplication
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.LoggerFactory

/**
 * Facts about the device and its configuration: display density, night mode, country, version.
 */
@Singleton
class DeviceUtils @Inject constructor() {

    private val logger = LoggerFactory.getLogger(DeviceUtils::class.java)

    private val context: Context
        get() = MapApplication.instance

    val versionName: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            logger.error("Unable to get version name.", e)
            ""
        }

    /** The installed version code, or null when the package manager can't tell it. */
    fun getVersionCode(): Int? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: Exception) {
        logger.error("Unable to get version code.", e)
        null
    }

    /** Whether the display is denser than mdpi, so that the @2x tiles are worth loading. */
    val isHighDensity: Boolean
        get() = context.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM

    fun supportsHdTiles(): Boolean = isHighDensity

    /** Whether the configuration of [context] is in night mode. */
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    fun isColorInversionEnabled(): Boolean =
        Settings.Secure.getInt(context.contentResolver, "accessibility_display_inversion_enabled", 0) == 1

    /** Miles and feet for the countries that use them, meters elsewhere. */
    fun isImperialUnits(): Boolean =
        Locale.getDefault().country.uppercase(Locale.ROOT) in setOf("US", "LR", "MM")

    fun metersToFeet(meters: Float): Float = meters * 3.28084f

    /**
     * The user agent sent with API calls: app name, version and device, with [analyticsAppId]
     * after the version when it isn't empty.
     */
    fun buildUserAgent(analyticsAppId: String?): String {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val deviceDescription = "(${Build.MODEL}; Android ${Build.VERSION.RELEASE}; ${Locale.getDefault()})"
        return if (!analyticsAppId.isNullOrEmpty()) {
            "$appName $versionName $analyticsAppId $deviceDescription"
        } else {
            "$appName $versionName $deviceDescription"
        }
    }

    /**
     * The user's two-letter country code, from the SIM, else the network, else the default locale.
     */
    fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) {
                return simCountry.lowercase(Locale.ROOT)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    return networkCountry.lowercase(Locale.ROOT)
                }
            }
        } catch (e: Exception) {
            logger.error("Error getting user country", e)
        }
        return Locale.getDefault().country.lowercase(Locale.ROOT)
    }

    /** Opens the system settings page of this app. */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Shows the application's icon in the launch overlay. */
    fun setLaunchOverlayIcon(overlay: ViewGroup) {
        val icon = ImageView(overlay.context)
        icon.setImageDrawable(context.applicationInfo.loadIcon(context.packageManager))
        icon.layoutParams = android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER,
        )
        overlay.addView(icon)
        icon.visibility = View.VISIBLE
    }
}
