@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.WindowLayoutInfo
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.Itly
import ly.iterative.itly.SelectEditObject

/**
 * Runs one of many unrelated actions chosen by caseId. Target must be the type that case casts to,
 * or run throws ClassCastException.
 */
class SingleTargetTaskRunnable(val target: Any?, val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> (target as ComponentActivity).invalidateMenu()
            // Kinds 1 to 7, 9, 11, 14, 16 to 19 and 21 were lambdas of libraries (activity and
            // dialog internals, fullscreen and back-press dispatch, fragments, WorkManager,
            // Firebase Installations, Mapbox) on their private or obfuscated members, which no
            // served artifact has and no app code makes; they are cut, as the other merged library
            // lambdas were.
            8 -> {
                val transitioningViews = target as ArrayList<View>
                FragmentTransition.setViewVisibility(transitioningViews, View.INVISIBLE)
            }
            10 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop to keep lifecycle order.
                processLifecycleOwner.dispatchPauseIfNeeded()
                processLifecycleOwner.dispatchStopIfNeeded()
            }
            12 -> {
                val windowAreaSessionCallback = target as WindowAreaSessionCallback
                // Ends the session with an error rather than starting one.
                windowAreaSessionCallback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            13 -> {
                val windowAreaPresentationSessionCallback = target as WindowAreaPresentationSessionCallback
                windowAreaPresentationSessionCallback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            15 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            20 -> (target as ScaleBarImpl).requestLayout()
            // Kinds 22, 25 and 27 (drawer peek height, MainActivityAction, MainActivityTask) needed
            // members and classes no file holds, and nothing makes them; cut.
            23 -> {
                val paywallTriggerSource = target as PaywallTriggerSource
                Itly.encounterPaywall(paywallTriggerSource.analyticsEncounterPaywallTrigger, null, paywallTriggerSource.name)
            }
            24 -> (target as AbstractBaseDetails<*>).setMapLocation()
            26 -> {
                val mapDownload = target as MapDownload
                Itly.shareObject(mapDownload.objectType, null)
            }
            28 -> {
                val type = target as SelectEditObject.Type
                Itly.selectEditObject(type, "main map")
            }
            else -> {
                val waypoint = target as Waypoint
                Itly.shareObject(waypoint.objectType, null)
            }
        }
    }
}
