package app.ui2

import android.os.PowerManager
import app.data.Track
import app.details.DetailsActivityCallback
import app.details.DetailsMapStyleCallback
import app.details.MapDownloadDetailsClick
import com.dalsatix.activities.details.actions.CloudShareAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.menu.MenuActionCallback
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.DetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.statViews.RecordingStatusClickListener
import java.util.function.Consumer
import kotlinx.coroutines.launch

/** Forwards each accepted value to the callback selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher2(
    val target: Any?,
    val kind: Int,
) : Consumer<Any?> {

    /**
     * Always selects branch 14, with the application as target.
     */
    constructor(listener: RecordingStatusClickListener?, application: MapApplication?) : this(application, 14)

    /**
     * Every branch casts target and value without checks, so a kind paired with the wrong target
     * type throws ClassCastException here, not at construction. Kinds not listed fall to the else
     * branch, which treats target as a Function1.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as Function1<Any?, Any?>).invoke(value)
            // Kinds 1 and 4 need a DisambiguationAction target; its own kind decides which map
            // action runs.
            1 -> (target as DisambiguationAction).invoke(value)
            2 -> (target as Function1<Any?, Any?>).invoke(value)
            3 -> (target as Function1<Any?, Any?>).invoke(value)
            4 -> (target as DisambiguationAction).invoke(value)
            5 -> (target as Function1<Any?, Any?>).invoke(value)
            6 -> (target as Function1<Any?, Any?>).invoke(value)
            7 -> (target as Function1<Any?, Any?>).invoke(value)
            8 -> (target as Function1<Any?, Any?>).invoke(value)
            9 -> (target as Function1<Any?, Any?>).invoke(value)
            10 -> (target as Function1<Any?, Any?>).invoke(value)
            11 -> (target as Function1<Any?, Any?>).invoke(value)
            12 -> (target as Function1<Any?, Any?>).invoke(value)
            13 -> (target as Function1<Any?, Any?>).invoke(value)
            14 -> {
                val application = target as MapApplication
                val trackId = (value as Track).id
                // The start status and track id are saved before the controller and status view
                // are updated.
                application.settingsController.putString("track.status.recording.last", "STARTED")
                application.settingsController.putLong(trackId, "track.id.recording.last")
                application.trackRecordingController.setRecordingTrackId(trackId)
                application.mainActivity.recordingStatusView.update()
                val mapApplication = MapApplication.instance
                // Warning failures are logged and swallowed, so a recording already started above
                // stays started.
                try {
                    // "power" is the power service name; a null manager skips the warning.
                    val powerManager = mapApplication.getSystemService("power") as PowerManager?
                    if (powerManager != null && powerManager.isPowerSaveMode &&
                        !mapApplication.settingsController.getBoolean("warnings.low_power_mode.never_show", false)
                    ) {
                        // Shown only in power-save mode and only while the never-show setting is
                        // false or unset.
                        val builder = MaterialAlertDialogBuilder(mapApplication.mainActivity, 0)
                        builder.setTitle(R.string.power_save_warning_dialog_title)
                        builder.setMessage(R.string.power_saving_warning_dialog_message)
                        builder.setPositiveButton(R.string.ok, null)
                        builder.setNegativeButton(
                            R.string.dont_show_again,
                            com.onesignal.notifications.internal.registration.impl.b_2(mapApplication, 1),
                        )
                        builder.show()
                    }
                } catch (e: Exception) {
                    RecordingStatusClickListener.logger.error("Failed to show power save mode warning", e)
                }
            }
            15 -> {
                val detailsFragment = target as DetailsFragment
                value as MainActivity
                val mapController = detailsFragment.mapController
                val mapView = detailsFragment.mapView
                val mapObjects = detailsFragment.collectMapObjects()
                val styleCallback = DetailsMapStyleCallback(detailsFragment, 0)
                mapController.showItems(mapView, mapObjects, false, styleCallback, false)
            }
            16 -> {
                val menuCallback = target as MenuActionCallback
                val activity = value as MainActivity
                (menuCallback.owner as DetailsFragment).showOnMap(activity)
            }
            17 -> {
                val downloadClick = target as MapDownloadDetailsClick
                val activity = value as MainActivity
                val details = downloadClick.details
                // The details item must be a MapDownload, otherwise the cast throws.
                details.mapDownloadController.startDownload(activity, details.item as MapDownload)
            }
            18 -> {
                val activityCallback = target as DetailsActivityCallback
                val activity = value as MainActivity
                val task = androidx.car.app.notification.a_2(17, activityCallback, activity)
                // The task is handed to the main map loader instead of running immediately, and
                // runs once the loader reports ready.
                activity.mainMapLoader.runWhenReady(task)
            }
            19 -> {
                val waypoint = target as Waypoint
                val activity = value as MainActivity
                CloudShareAction(waypoint, activity).actionSelected(waypoint)
            }
            21 -> (target as Function1<Any?, Any?>).invoke(value)
            22 -> (target as Function1<Any?, Any?>).invoke(value)
            23 -> (target as Function1<Any?, Any?>).invoke(value)
            24 -> (target as Function1<Any?, Any?>).invoke(value)
            25 -> (target as Function1<Any?, Any?>).invoke(value)
            26 -> (target as Function1<Any?, Any?>).invoke(value)
            27 -> (target as Function1<Any?, Any?>).invoke(value)
            28 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }
}
