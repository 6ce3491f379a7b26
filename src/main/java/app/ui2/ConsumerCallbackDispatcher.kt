/*
 * Wraps a stored target as a java.util.function.Consumer and routes each accepted value by the
 * integer kind fixed at construction. Most kinds cast the target to a one-argument function and
 * pass the value straight through. Kinds 1 and 4 cast it to DisambiguationAction. Kinds 15, 18 and
 * 19 cast both target and value to concrete app types and run a details, track-recording or
 * cloud-share action with a MainActivity. If kind does not match the runtime types, accept throws
 * ClassCastException; construction does not.
 */
package app.ui2

import android.os.PowerManager
import app.details.TrackMenuItem
import com.dalsatix.activities.details.actions.CloudShareAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import java.util.function.Consumer
import kotlinx.coroutines.launch

/** Forwards each accepted value to the callback selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class ConsumerCallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Consumer<Any?> {

    /**
     * Unlisted kinds, such as 14, 16, 17 and 20, fall to the else branch and behave like the plain
     * function kinds.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as Function1<Any?, Any?>).invoke(value)
            // DisambiguationAction is itself a Function1, so this ends in the same invoke call;
            // the cast only demands the narrower type.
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
                val detailsFragment = target as AbstractBaseDetails<*>
                // A value that is not a MainActivity throws here, so showOnMainMap runs only when
                // one was passed.
                value as MainActivity
                // The details' items are shown on the main map.
                detailsFragment.showOnMainMap()
            }
            18 -> {
                // "Resume recording" of a track's details.
                val menuItem = target as TrackMenuItem
                val activity = value as MainActivity
                // The id is read at dispatch time and captured by the deferred lambda; the cast
                // requires the details' map item to be a Track.
                val trackId = (menuItem.details.mapItem as Track).id
                // The task is handed to the main map instead of running immediately, and runs once
                // the main map reports ready.
                activity.ensureMainMapReady { activity.trackRecordingController.restartTrack(trackId) }
            }
            19 -> {
                val waypoint = target as Waypoint
                val activity = value as MainActivity
                // The waypoint is both the subject the action is built with and the item passed to
                // actionSelected.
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
