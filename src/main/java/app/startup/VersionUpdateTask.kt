/*
 * High-priority task that compares the installed version code with the one stored at the last
 * launch, stores the current one, and sets the what's-new flag when the version rose from a
 * previously recorded one.
 */
package app.startup

import android.content.pm.PackageManager
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util3.DeviceInfo
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.LoggerFactory

class VersionUpdateTask(
    val settingsController: SettingsStore,
    val settingsKeys: PreferenceKeys,
    private val deviceUtils: DeviceInfo,
): AreaEditor {
    private val logger = lazy { LoggerFactory.getLogger(VersionUpdateTask::class.java)}

    override val priority = StartupPriority.HIGH
    override suspend fun execute() {
        // update version
        val versionCode = try {
            val context = deviceUtils.context
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.longVersionCode.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            deviceUtils.logger.error("Unable to get version code.", e)
            0
        }.takeIf { it > 0 }
        if (versionCode != null) {
            val lastLaunchAppVersion = settingsController.getInt(
                settingsKeys.context.getString(R.string.key_last_app_launch_version),
                -1)
            // The new code is stored before comparing; lastLaunchAppVersion still holds the
            // earlier value.
            settingsController.putInt(
                versionCode,
                settingsKeys.context.getString(R.string.key_last_app_launch_version))
            if (versionCode > lastLaunchAppVersion) {
                logger.value.info("recorded new version code: $versionCode")
                settingsController.putBoolean(
                    settingsKeys.context.getString(R.string.key_should_show_whats_new),
                    lastLaunchAppVersion >= 0
                )
            }
        }
    }
}
