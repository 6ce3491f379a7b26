/*
 * Packs one of nine UI and analytics actions into a Runnable, with an integer case picking the
 * action and the three stored values cast back to concrete types inside run. Each branch uses
 * target as the receiver through with and reads primaryArg and secondaryArg as that action's two
 * inputs. The fields are fixed once constructed, so running the same instance again repeats the
 * same action. A case with no branch makes run do nothing, and a value of the wrong type makes its
 * cast throw.
 */
package unnamed

import android.app.ProgressDialog
import android.location.Location
import android.os.Bundle
import android.os.Handler
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.activities.details.actions.ExportAction
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.ItlyEventSource
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly
import ly.iterative.itly.SignUpLorriRex

/**
 * A [Runnable] that runs one of several actions, chosen by [dispatchCase]. [target], [primaryArg]
 * and [secondaryArg] carry the values the chosen action works on.
 */
class TwoArgDispatchRunnable : Runnable {
    /**
     * Selects the branch of run; only values 14 to 22 have an action, and any other value leaves
     * run a no-op.
     */
    @JvmField
    val dispatchCase: Int

    /**
     * Receiver of the chosen action, whose type depends on dispatchCase, for example FolderDetails
     * for 14 or MapFragment for 20.
     */
    @JvmField
    val target: Any?

    @JvmField
    val primaryArg: Any?

    @JvmField
    val secondaryArg: Any?

    constructor(dispatchCase: Int, primaryArg: String?, target: Any?, secondaryArg: Any?) {
        // Differs from the other constructor only in parameter order and in typing primaryArg as
        // String?, so through this overload that field holds a string or null.
        this.dispatchCase = dispatchCase
        this.target = target
        this.secondaryArg = secondaryArg
        this.primaryArg = primaryArg
    }

    constructor(target: Any?, dispatchCase: Int, primaryArg: Any?, secondaryArg: Any?) {
        this.dispatchCase = dispatchCase
        this.target = target
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
    }

    /**
     * Each branch casts its inputs before use, so callers must pair a case with matching types;
     * where a branch casts to a non-null type, a null argument throws instead of being skipped.
     */
    override fun run() {
        when (dispatchCase) {
            // Kinds 0 to 13 were lambdas of libraries (car app host calls, GNSS and emoji
            // loaders, fragment transitions, Room query logging, AppsFlyer, Remote Config,
            // Mapbox lifecycle) on their private or obfuscated members, which no served
            // artifact has and no app code makes; they are cut, as the other merged library
            // lambdas were.
            14 ->
                with(target as FolderDetails) {
                    // Case 14: closes the progress dialog and calls hide on the folder details,
                    // then refreshes the map if needsMapRefresh is set; any exception is logged
                    // rather than thrown.
                    val progressDialog = primaryArg as ProgressDialog
                    val mainActivity = secondaryArg as MainActivity
                    try {
                        // Dismisses only a dialog that is still showing, so one already closed
                        // elsewhere is not dismissed again.
                        if (progressDialog.isShowing) UIUtils.safeDismiss(
                            progressDialog
                        )
                        hide()
                        // forceFetch runs only after hide, and an exception from the dismissal or
                        // from hide skips it.
                        if (needsMapRefresh) mainActivity.getMapFragment().forceFetch()
                    } catch (ex: Exception) {
                        FolderDetails.LOG.error("Folder delete confirmation", ex)
                    }
                }

            15 ->
                with(target as ExportAction) {
                    val format = secondaryArg as ExportFileFormat
                    // Case 15: return inside the inline with leaves run itself, so an item type or
                    // analytics format that maps to null silently skips the exportObject event;
                    // primaryArg must be non-null because of !!.
                    val objectType =
                        getItemType(primaryArg!!) ?: return
                    val analyticsFileFormat =
                        getAnalyticsFormat(format) ?: return
                    // The event source is the literal main map, regardless of which caller built
                    // the runnable.
                    Itly.exportObject(analyticsFileFormat, objectType, "main map")
                }

            16 ->
                with(target as LorriRexViewModel) {
                    val newsletterAddress = primaryArg as LorriRexAddress
                    // Case 16: the list cast checks only that the value is a List, so elements of
                    // another type fail later, when title is read inside map.
                    val selectedNewsletters = secondaryArg as List<LorriRexType>
                    // Both coordinates go through roundToTwoDecimals before reaching the event,
                    // the newsletter titles become an array, and the source is fixed to
                    // onboarding.
                    Itly.signUpLorriRex(
                        roundToTwoDecimals(newsletterAddress.latitude),
                        roundToTwoDecimals(newsletterAddress.longitude),
                        selectedNewsletters.map { it.title }.toTypedArray(),
                        SignUpLorriRex.NewsletterSource.ONBOARDING)
                }

            17 ->
                with(target as ElementViewModel) {
                    // Case 17: primaryArg may be null, while destination must be a non-null
                    // Location.
                    val routingResult = primaryArg as TrackDirectionDownloadResult?
                    val destination = secondaryArg as Location

                    // The progress indicator is hidden first, whatever the routing result.
                    app.mainActivity.mapFragment.hideProgressIndicator()
                    // A Success result goes to the map prompt below; anything else, null included,
                    // guides straight to destination with the element's current title and -1L.
                    when (routingResult) {
                        is TrackDirectionDownloadResult.Success -> {
                            // On success the routing prompt is wrapped in a FunctionConsumer and
                            // handed to ensureMainMapReady rather than run here.
                            app.mainActivity.ensureMainMapReady(
                                FunctionConsumer(
                                    21,
                                    PromptRoutingTypeLambda(
                                        destination,
                                        routingResult,
                                        this
                                    ) as (Any?) -> Any?
                                )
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
                    // Case 18: sets the waypoint marking behavior first, then opens the
                    // edit-waypoint screen.
                    val waypoint = primaryArg as Waypoint
                    val trigger = secondaryArg as ItlyEventSource
                    val behavior =
                        WaypointMarkingBehavior(
                            this.app.mainActivity.mapView,
                            waypoint,
                            null,
                            trigger
                        )
                    // A failure to set the behavior is only logged; the navigation below still
                    // runs, so the edit screen opens even without the marking behavior.
                    try {
                        this.app.mainActivity.mapFragment.setMapBehavior(behavior)
                    } catch (e: Exception) {
                        MainMapBehavior.logger.error("Unable to start waypoint editing", e)
                    }
                    val bundle = Bundle()
                    // The screen receives the object type as the enum constant's name string under
                    // this key.
                    bundle.putString("user saveable item type", UserSaveableObjectType.WAYPOINT.name)
                    this.app.mainActivity.navigateFromMap(
                        R.id.action_global_edit_waypoint,
                        bundle,
                        false
                    )
                }

            19 ->
                with(target as MainMapBehavior) {
                    // Case 19: building and setting the elevation chart behavior both sit inside
                    // the try, so a failure in either is logged instead of thrown.
                    val elementModel = primaryArg as ElementModel
                    val triggerSource = secondaryArg as ItlyEventSource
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
                    // Case 20: secondaryArg is a Runnable to run after the behavior switch.
                    val mainMapBehavior = primaryArg as MainMapBehavior
                    val goneOperation = secondaryArg as Runnable
                    setMapBehavior(mainMapBehavior)
                    // A zero delay still queues goneOperation on the calling thread's Looper, so
                    // it runs after the current message finishes rather than inside this call; the
                    // no-argument Handler needs that thread to have a Looper.
                    Handler().postDelayed(goneOperation, 0)
                }

            21 ->
                with(target as NotificationCallback) {
                    // Case 21: reports success to the callback with the accepted-update string
                    // resource, formatted with the old map source's title.
                    val notification = primaryArg as MapSourceUpdateNotification
                    val oldMapSource = secondaryArg as MapSource
                    this.done(
                        true,
                        notification.app.getString(
                            R.string.mapsource_update_accepted,
                            oldMapSource.title
                        )
                    )
                }

            22 ->
                with(target as PaywallCarouselFragment) {
                    // Case 22: both card types are cast although only one is used, so each must be
                    // non-null and of its own type.
                    val onboardingCardViewedType = primaryArg as ClickOnboardingCarousel.CardViewed
                    val paywallCardViewedType = secondaryArg as ClickPaywallCarousel.CardViewed
                    // log the analytic for selecting an upgrade
                    if (this.viewModel.paywallTriggerSource == PaywallTriggerSource.Onboarding) {
                        Itly.clickOnboardingCarousel(
                            ClickOnboardingCarousel.Action.SELECT_UPGRADE_NOW,
                            onboardingCardViewedType
                        )
                    } else {
                        // Any trigger other than Onboarding logs the paywall event, which also
                        // carries that trigger's analyticsViewPaywallCarouselTrigger value.
                        Itly.clickPaywallCarousel(
                            ClickPaywallCarousel.Action.SELECT_UPGRADE_NOW,
                            paywallCardViewedType,
                            this.viewModel.paywallTriggerSource.analyticsViewPaywallCarouselTrigger
                        )
                    }
                }

            // Kind 23 and the rest were Retrofit's executor callback lambdas (its
            // ExecutorCallbackCall, in no file); cut like kinds 0 to 13.
        }
    }
}
