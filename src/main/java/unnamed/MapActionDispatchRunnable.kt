package unnamed

import android.location.Location
import android.os.Bundle
import android.os.Handler
import com.dalsatix.R
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.util.ItlyEventSource
import java.util.function.Consumer

/**
 * A [Runnable] for the map and element-page actions that are posted to the main thread, chosen by
 * [dispatchCase]: 17 routes an element page to its destination, 18 starts waypoint marking, 19
 * starts elevation chart scrubbing, 20 sets a map behavior and then runs a follow-up, 21 reports
 * an accepted map source update. [target], [primaryArg] and [secondaryArg] carry the values the
 * chosen action works on.
 */
class MapActionDispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val dispatchCase: Int,
    @JvmField val primaryArg: Any?,
    @JvmField val secondaryArg: Any?,
) : Runnable {

    /**
     * Only the branch for dispatchCase runs. Each branch casts target, primaryArg and secondaryArg
     * to the types that case expects.
     */
    override fun run() {
        when (dispatchCase) {
            17 ->
                with(target as ElementViewModel) {
                    val routingResult = primaryArg as TrackDirectionDownloadResult?
                    val destination = secondaryArg as Location

                    // The progress indicator is hidden first, whatever the routing result.
                    app.mainActivity.mapFragment.hideProgressIndicator()
                    // A null or non-Success result falls back to plain guidance to the
                    // destination.
                    when (routingResult) {
                        is TrackDirectionDownloadResult.Success -> {
                            app.mainActivity.ensureMainMapReady(
                                Consumer { behavior ->
                                    PromptRoutingTypeLambda(
                                        destination,
                                        routingResult,
                                        this
                                    )(behavior)
                                }
                            )
                        }

                        else -> this.routingController.guideToLocation(
                            destination,
                            this.title.value,
                            -1L
                        )
                    }
                }

            18 ->
                with(target as MainMapBehavior) {
                    val waypoint = primaryArg as Waypoint
                    val trigger = secondaryArg as ItlyEventSource
                    val behavior =
                        WaypointMarkingBehavior(
                            this.app.mainActivity.mapView,
                            waypoint,
                            null,
                            trigger
                        )
                    // A failure to set the marking behavior is only logged. Navigation to the
                    // waypoint edit screen still happens.
                    try {
                        this.app.mainActivity.mapFragment.setMapBehavior(behavior)
                    } catch (e: Exception) {
                        MainMapBehavior.logger.error("Unable to start waypoint editing", e)
                    }
                    val bundle = Bundle()
                    bundle.putString("user saveable item type", UserSaveableObjectType.WAYPOINT.name)
                    this.app.mainActivity.navigateFromMap(
                        R.id.action_global_edit_waypoint,
                        bundle,
                        false
                    )
                }

            19 ->
                with(target as MainMapBehavior) {
                    val elementModel = primaryArg as ElementModel
                    val triggerSource = secondaryArg as ItlyEventSource
                    // A failure here is logged and the current map behavior is left as it was.
                    try {
                        val searchOnMapBehavior: ElevationChartBehavior =
                            ElevationChartBehavior(
                                this.mapView,
                                elementModel,
                                triggerSource
                            )
                        this.app.mainActivity.mapFragment.setMapBehavior(
                            searchOnMapBehavior
                        )
                    } catch (e: Exception) {
                        MainMapBehavior.logger.error("Unable to start elevation chart scrubbing.", e)
                    }
                }

            20 ->
                with(target as MapFragment) {
                    val mainMapBehavior = primaryArg as MainMapBehavior
                    val goneOperation = secondaryArg as Runnable
                    setMapBehavior(mainMapBehavior)
                    // A zero delay still defers goneOperation to a later pass of the Handler's
                    // looper, so it runs after setMapBehavior returns. The no-argument Handler
                    // needs a Looper on the calling thread.
                    Handler().postDelayed(goneOperation, 0)
                }

            21 ->
                with(target as NotificationCallback) {
                    val notification = primaryArg as MapSourceUpdateNotification
                    val oldMapSource = secondaryArg as MapSource
                    // The notification is reported as accepted, with a message naming the old map
                    // source's title.
                    this.done(
                        true,
                        notification.app.getString(
                            R.string.mapsource_update_accepted,
                            oldMapSource.title
                        )
                    )
                }
        }
    }
}
