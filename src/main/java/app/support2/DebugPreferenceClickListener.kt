/*
 * Runs one debug action per click, chosen by the actionIndex fixed at construction, using the
 * services the PreferenceDebugFragment exposes: settings, locations storage, network monitor, map
 * style stores, cloud sync and the GPS provider. Several actions only write a setting or call one
 * service and confirm with a toast. Action 3 writes a setting and then kills and relaunches the
 * process, action 4 exports the locations database file, and action 5 re-derives the reported
 * network type. Every branch reports the click as handled.
 */
package app.support2

import com.dalsatix.util.showDefaultToast
import com.dalsatix.activities.MainActivity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import androidx.preference.Preference
import app.data.LocationsDao
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.util3.NetworkType
import com.dalsatix.notifications.TestLocalNotification
import com.dalsatix.settings.PreferenceDebugFragment
import java.io.File
import java.time.Instant
import kotlin.system.exitProcess
import org.apache.commons.io.FileUtils

/**
 * Handles clicks on the debug preference entries; [actionIndex] selects the debug action to run.
 */
class DebugPreferenceClickListener(
    @JvmField val fragment: PreferenceDebugFragment,
    @JvmField val actionIndex: Int
) : Preference.OnPreferenceClickListener {

    /**
     * Branches that do not return early fall through to the final return true, so all paths give
     * the same result.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (actionIndex) {
            0 -> {
                val settings = fragment.settingsController
                // Stores -1 as the last launch version, so the next start counts as a first launch;
                // the toast only confirms the write.
                settings.putInt(fragment.settingsKeys.KEY_LAST_APP_LAUNCH_VERSION, -1)
                fragment.requireContext().showDefaultToast("TIME MACHINE!", false)
            }
            1 -> {
                // Without a MainActivity host no paywall is shown, but the click still counts as
                // handled.
                (fragment.activity as? MainActivity)?.showPaywall(PaywallTriggerSource.Onboarding)
                return true
            }
            2 -> {
                fragment.locationsProviderUtils.insertNotification(TestLocalNotification())
                fragment.requireContext().showDefaultToast("Test notification inserted", false)
            }
            3 -> {
                val lazyDelegate = fragment.lazyDelegate
                val settingsController = fragment.settingsController
                // The bad path is written before the restart is attempted, so it stays stored even
                // when the fragment is detached or the relaunch fails.
                settingsController.putString(fragment.settingsKeys.KEY_APP_DIR, "/badpath/")
                fragment.requireContext().showDefaultToast("Restarting with bad root path", false)
                val activity = fragment.activity
                // With no attached activity there is no restart, but the stored path and the toast
                // still take effect.
                if (activity != null) {
                    try {
                        val launchIntentForPackage = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                        // A missing launch intent is logged and the process keeps running instead
                        // of exiting.
                        if (launchIntentForPackage == null) {
                            lazyDelegate.value.error("Was not able to restart application, startActivity null")
                        } else {
                            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same
                            // request code before creating this one.
                            val restartIntent = PendingIntent.getActivity(activity, 223344, launchIntentForPackage, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            // Schedule the relaunch shortly after the process is killed
                            val alarmManager = activity.getSystemService("alarm") as AlarmManager
                            // RTC uses wall-clock time and does not wake the device. For example,
                            // if now is 1,000,000 ms, the alarm is due at 1,000,100 ms.
                            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent)
                            // Ends the process here, so nothing after this call runs on the
                            // success path.
                            exitProcess(0)
                        }
                    } catch (e: Exception) {
                        // Any exception during the restart is only logged, and the app keeps
                        // running with the bad path stored.
                        lazyDelegate.value.error("Was not able to restart application", e)
                    }
                }
                return true
            }
            4 -> {
                // If the fragment has no context, nothing is exported.
                val context = fragment.context
                if (context != null) {
                    val locationsProviderUtils = fragment.locationsProviderUtils
                    val log = LocationsDao.logger
                    try {
                        val dbFile = File(locationsProviderUtils.getLocationsProvider().db.path)
                        val exportFile = File(context.getExternalFilesDir(null), "sampleapp_locationsprovider.sqlite")
                        dbFile.absolutePath
                        exportFile.absolutePath
                        // FileUtils.copyFile overwrites an existing file at the destination.
                        // Failures, including a missing source database, end up in the catch
                        // below.
                        FileUtils.copyFile(dbFile, exportFile)
                        exportFile.absolutePath
                    } catch (e: Exception) {
                        log.error("Error copying DB file", e)
                    }
                }
                return true
            }
            5 -> {
                val context = fragment.requireContext()
                val networkMonitor = fragment.networkMonitor
                val connectivityManager = networkMonitor.connectivityManager
                // The flag defaults to false when it is unset.
                val satelliteDebugging = fragment.settingsController.getBoolean(fragment.settingsKeys.DEBUG_CELLULAR_AS_SATELLITE, false)
                // With the flag on, a cellular connection is reported as satellite and any other
                // type is left unchanged. With the flag off, the type is rebuilt from the active
                // network's capabilities, which undoes an earlier satellite override. With no
                // active network, nothing changes.
                if (satelliteDebugging && networkMonitor.connectionType.value == NetworkType.CONNECTED_CELLULAR) {
                    networkMonitor.setConnectionType(NetworkType.CONNECTED_SATELLITE)
                } else if (!satelliteDebugging) {
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        networkMonitor.onCapabilitiesChanged(connectivityManager.getNetworkCapabilities(activeNetwork))
                    }
                }
                // The message reflects only the flag, whether or not the connection type actually
                // changed.
                context.showDefaultToast(if (satelliteDebugging) "Satellite debugging mode enabled, cellular connections will now behave as satellite" else "Satellite debugging mode disabled", true)
                return true
            }
            6 -> {
                fragment.requireContext().showDefaultToast("App restart required", true)
                return true
            }
            7 -> {
                fragment.requireContext().showDefaultToast("App restart required", true)
                return true
            }
            8 -> {
                // Map sources are updated first, and then the style files are deleted.
                fragment.mapsProviderUtils.updateMapSourcesClearMapStylesForDebug()
                // The count is the number of style files deleted from the cache.
                fragment.requireContext().showDefaultToast("Cleared " + fragment.mapStyleManager.deleteAllStyleFiles() + " map styles from cache.", false)
            }
            // No confirmation toast is shown for this action.
            9 -> fragment.locationsProviderUtils.deleteAll()
            10 -> {
                val gaiaCloudController = fragment.gaiaCloudController
                // Epoch zero, the cleared per-type revisions and the provider reset together
                // leave no recorded sync progress.
                val instant = Instant.ofEpochSecond(0L)
                GaiaCloudController.logger.info("Resetting sync state")
                gaiaCloudController.resetSyncState(instant)
                fragment.locationsProviderUtils.dirtyAllSyncables()
            }
            // Cancels an in-progress sync without resetting any sync state.
            11 -> fragment.gaiaCloudController.cancelSync()
            else -> fragment.gpsProvider.logGpsStatus()
        }
        return true
    }
}
