package app.ui2

import android.os.PowerManager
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
import java.util.function.Consumer
import kotlinx.coroutines.launch

/** Forwards each accepted value to the callback selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher2(
    val target: Any?,
    val kind: Int,
) : Consumer<Any?> {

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
