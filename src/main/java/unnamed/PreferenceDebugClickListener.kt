/*
 * Runs one debug command per preference click, chosen by the action number fixed at construction,
 * each using services exposed by the owning debug fragment: database export and wipe, a test
 * notification, settings overrides, map style cache clearing, cloud sync reset or cancel, GPS
 * logging, the paywall and a forced restart. Every branch returns true, so the click counts as
 * handled even when a step is skipped or fails.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.preference.Preference
import com.dalsatix.notifications.TestLocalNotification
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.settings.PreferenceDebugFragment
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.showDefaultToast
import java.time.Instant

/*
  Click handler shared by the debug preferences; action selects which debug command runs.
 */
class PreferenceDebugClickListener(
    private val fragment: PreferenceDebugFragment,
    private val action: Int
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (action) {
            0 -> {
                // With no context attached, the copy is skipped silently but the click is still
                // reported as handled.
                fragment.context?.let { fragment.locationsProviderUtils.copyDbToExternalStorage(it) }
                return true
            }
            1 -> {
                fragment.locationsProviderUtils.insertNotification(TestLocalNotification())
                // requireContext throws if the fragment is detached, unlike the null-checked
                // context used for action 0.
                showDefaultToast(fragment.requireContext(), "Test notification inserted")
                return true
            }
            2 -> {
                // Writes the app directory setting before the restart, so the relaunched process
                // starts with this path.
                fragment.settingsController.putString(fragment.settingsKeys.KEY_APP_DIR, "/badpath/")
                UIUtils.showDefaultToast("Restarting with bad root path")
                // Without an activity the setting stays written, but no restart happens.
                val activity = fragment.activity ?: return true
                try {
                    val packageManager = activity.packageManager
                    val intent = packageManager.getLaunchIntentForPackage(activity.packageName)
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same
                        // request code, so repeated taps leave only one relaunch pending.
                        val pendingIntent = PendingIntent
                            .getActivity(
                                activity,
                                223344,
                                intent,
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        // The alarm fires about 100 ms after the current wall-clock time and has
                        // to be scheduled before exit, because the process ends on the next line.
                        alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
                        System.exit(0)
                    } else {
                        PreferenceDebugFragment.logger.error("Was not able to restart application, startActivity null")
                    }
                } catch (ex: Exception) {
                    // Any exception in the restart sequence is logged and swallowed, and the bad
                    // path stays stored.
                    PreferenceDebugFragment.logger.error("Was not able to restart application")
                }
                return true
            }
            3 -> {
                // clear map style urls from the db and delete the cached style files
                fragment.mapsProviderUtils.updateMapSourcesClearMapStylesForDebug()
                UIUtils.showDefaultToast(
                    "Cleared ${fragment.mapStyleManager.deleteAllStyleFiles()} map styles from cache."
                )
                return true
            }
            4 -> {
                fragment.locationsProviderUtils.deleteAll()
                return true

            }
            5 -> {
                // Sync state is reset to the epoch instant first, and only then is every syncable
                // marked dirty.
                fragment.gaiaCloudController.resetSyncState(Instant.ofEpochSecond(0))
                fragment.locationsProviderUtils.dirtyAllSyncables()
                return true
            }
            6 -> {
                fragment.gaiaCloudController.cancelSync()
                return true
            }
            7 -> {
                fragment.gpsProvider.logGpsStatus()
                return true
            }
            8 -> {
                fragment.settingsController.putInt(fragment.settingsKeys.KEY_LAST_APP_LAUNCH_VERSION, -1)
                UIUtils.showDefaultToast("TIME MACHINE!")
                return true
            }
            9 -> {
                fragment.app.mainActivity.showPaywall(PaywallTriggerSource.Onboarding)
                return true
            }
            10 -> {
                fragment.settingsController.putBoolean(fragment.settingsKeys.KEY_TRACK_TUTORIAL_SHOWN, false)
                UIUtils.showDefaultToast("Track tutorial will be shown on next app launch")
                return true
            }
            else -> {
                // Reached for every action outside 0 through 10, including negative values.
                fragment.settingsController.putBoolean(fragment.settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, false)
                UIUtils.showDefaultToast("Route tutorial will be shown on next app launch")
                return true
            }
        }
    }
}
