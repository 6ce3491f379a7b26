package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.car.app.IOnDoneCallback
import androidx.car.app.utils.RemoteUtils
import androidx.core.location.GnssStatusCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.Lifecycle
import androidx.room.QueryInterceptorDatabase
import com.appsflyer.internal.AFa1aSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleMonitoringState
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
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly
import ly.iterative.itly.SignUpLorriRex
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Runnable] that runs one of several actions, chosen by [dispatchCase]. [target], [primaryArg]
 * and [secondaryArg] carry the values the chosen action works on.
 */
class DispatchRunnable2 : Runnable {
    @JvmField
    val dispatchCase: Int

    @JvmField
    val target: Any?

    @JvmField
    val primaryArg: Any?

    @JvmField
    val secondaryArg: Any?

    constructor(dispatchCase: Int, primaryArg: String?, target: Any?, secondaryArg: Any?) {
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
     * Only the branch for dispatchCase runs. Each branch casts target, primaryArg and secondaryArg
     * to the types that case expects.
     */
    override fun run() {
        when (dispatchCase) {
            0 ->
                RemoteUtils.b(
                    target as IOnDoneCallback?, primaryArg as String?, secondaryArg as RemoteUtils.HostCall?
                )

            1 ->
                RemoteUtils.d(
                    target as Lifecycle?, secondaryArg as RemoteUtils.HostCall?, primaryArg as String?
                )

            2 ->
                with(target as GnssMeasurementsHolder) {
                    val receiveExecutor = primaryArg as Executor?
                    val measurements = secondaryArg as GnssMeasurementsEvent
                    // Measurements are delivered only if the holder still has the same executor
                    // instance this runnable was posted with. If the executor has changed since,
                    // the event is dropped.
                    if (this@with.executor === receiveExecutor) {
                        this@with.listener.onGnssMeasurementsReceived(measurements)
                    }
                }

            3 -> {
                ObjectFormatUtils.requireNull(target)
                throw NullPointerException()
            }

            4 ->
                with(target as androidx.core.location.d) {
                    val receiveExecutor = primaryArg as Executor?
                    val event = secondaryArg as android.location.GnssStatus
                    // The status is delivered only when member b is the same executor instance
                    // passed in primaryArg. Otherwise nothing happens.
                    if (this@with.b === receiveExecutor) {
                        this@with.a.onSatelliteStatusChanged(
                            GnssStatusCompat.wrap(
                                event
                            )
                        )
                    }
                }

            5 ->
                with(target as androidx.emoji2.text.g) {
                    val success = primaryArg as EmojiCompat.MetadataRepoLoaderCallback
                    val executor = secondaryArg as ThreadPoolExecutor
                    try {
                        val configCompat = DefaultEmojiCompatConfig.create(this@with.a)
                        // A null config is turned into an exception, so it takes the same failure
                        // path as a load error.
                        if (configCompat != null) {
                            configCompat.setLoadingExecutor(executor)
                            configCompat.metadataRepoLoader.load(
                                androidx.emoji2.text.f(success, executor)
                            )
                        } else {
                            throw RuntimeException("EmojiCompat font provider not available on this device.")
                        }
                    } catch (t: Throwable) {
                        success.onFailed(t)
                        executor.shutdown()
                    }
                }

            6 ->
                with(target as MutableList<SpecialEffectsController.Operation>) {
                    val operation = primaryArg as SpecialEffectsController.Operation
                    val controller = secondaryArg as DefaultSpecialEffectsController
                    // The operation is acted on only while it is still in the list, so a second
                    // run for the same operation does nothing.
                    if (contains(operation)) {
                        this.remove(operation)
                        DefaultSpecialEffectsController.d(operation)
                    }
                }

            7 ->
                with(target as FragmentTransitionImpl) {
                    val sharedElement = primaryArg as View?
                    val bounds = secondaryArg as Rect
                    getBoundsOnScreen(sharedElement, bounds)
                }

            8 ->
                with(target as DefaultSpecialEffectsController) {
                    val operationView = primaryArg as View?
                    val info = secondaryArg as androidx.fragment.app.c
                    // The view transition is ended before info.a() is called.
                    container.endViewTransition(operationView)
                    info.a()
                }

            9 ->
                with(target as QueryInterceptorDatabase) {
                    val query = primaryArg as String
                    val bindArgs = secondaryArg as Array<Any?>
                    // The array is copied into a list here. Case 10 passes its list through
                    // unchanged.
                    c.onQuery(
                        query, bindArgs.toList()
                    )
                }

            10 ->
                with(target as QueryInterceptorDatabase) {
                    val query = primaryArg as String
                    val bindArgs = secondaryArg as MutableList<Any?>
                    c.onQuery(query, bindArgs)
                }

            11 ->
                AFa1aSDK.a(
                    target as AFa1aSDK?,
                    primaryArg as Context?,
                    secondaryArg as Intent?
                )

            12 ->
                ConfigGetParameterHandler.a(
                    target as BiConsumer<String, ConfigContainer>?,
                    primaryArg as String?,
                    secondaryArg as ConfigContainer?
                )

            13 ->
                LifecycleMonitorAndroid.b(
                    target as Map.Entry<*, *>?,
                    secondaryArg as LifecycleMonitoringState?,
                    primaryArg as String?
                )

            14 ->
                with(target as FolderDetails) {
                    val progressDialog = primaryArg as ProgressDialog
                    val mainActivity = secondaryArg as MainActivity
                    // Any exception here is logged and not rethrown. The dialog is dismissed only
                    // if it is still showing.
                    try {
                        if (progressDialog.isShowing) UIUtils.safeDismiss(
                            progressDialog
                        )
                        hide()
                        // The map is force-fetched only when needsMapRefresh is set.
                        if (needsMapRefresh) mainActivity.getMapFragment().forceFetch()
                    } catch (ex: Exception) {
                        FolderDetails.LOG.error("Folder delete confirmation", ex)
                    }
                }

            15 ->
                with(target as ExportAction) {
                    val format = secondaryArg as ExportFileFormat
                    // If either the item type or the analytics format can't be resolved, no export
                    // event is logged.
                    val objectType =
                        getItemType(primaryArg) ?: return
                    val analyticsFileFormat =
                        getAnalyticsFormat(format) ?: return
                    Itly.exportObject(analyticsFileFormat, objectType, "main map")
                }

            16 ->
                with(target as LorriRexViewModel) {
                    val newsletterAddress = primaryArg as LorriRexAddress
                    val selectedNewsletters = secondaryArg as List<LorriRexType>
                    Itly.signUpLorriRex(
                        roundToTwoDecimals(newsletterAddress.latitude),
                        roundToTwoDecimals(newsletterAddress.longitude),
                        selectedNewsletters.map { it.title }.toTypedArray(),
                        SignUpLorriRex.NewsletterSource.ONBOARDING)
                }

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
                                FunctionConsumer(
                                    21,
                                    PromptRoutingTypeLambda(
                                        destination,
                                        routingResult,
                                        this
                                    )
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
                    val waypoint = primaryArg as Waypoint
                    val trigger = secondaryArg as ItlyEventSource
                    val behavior =
                        WaypointMarkingBehavior(
                            this.mainActivityHolder.mainActivity.mapView,
                            waypoint,
                            null,
                            trigger
                        )
                    // A failure to set the marking behavior is only logged. Navigation to the
                    // waypoint edit screen still happens.
                    try {
                        this.mainActivityHolder.mainActivity.mapFragment.setMapBehavior(behavior)
                    } catch (e: Exception) {
                        MainMapBehavior.logger.error("Unable to start waypoint editing", e)
                    }
                    val bundle = Bundle()
                    bundle.putString("user saveable item type", UserSaveableObjectType.WAYPOINT.name)
                    this.mainActivityHolder.mainActivity.navigateFromMap(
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
                        this.mainActivityHolder.mainActivity.mapFragment.setMapBehavior(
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

            22 ->
                with(target as PaywallCarouselFragment) {
                    val onboardingCardViewedType = primaryArg as ClickOnboardingCarousel.CardViewed
                    val paywallCardViewedType = secondaryArg as ClickPaywallCarousel.CardViewed
                    // log the analytic for selecting an upgrade
                    if (this.viewModel.paywallTriggerSource == PaywallTriggerSource.Onboarding) {
                        Itly.clickOnboardingCarousel(
                            ClickOnboardingCarousel.Action.SELECT_UPGRADE_NOW,
                            onboardingCardViewedType
                        )
                    } else {
                        Itly.clickPaywallCarousel(
                            ClickPaywallCarousel.Action.SELECT_UPGRADE_NOW,
                            paywallCardViewedType,
                            this.viewModel.paywallTriggerSource.analyticsViewPaywallCarouselTrigger
                        )
                    }
                }

            23 ->
                with(target as CallbackInvoker) {
                    val invokedCall = call as ExecutorCallAdapter<Any>
                    val callback = primaryArg as Callback<Any>
                    val response = secondaryArg as Response<Any>

                    // If the delegate call was canceled, the callback gets onFailure with
                    // IOException("Canceled") even though a response arrived.
                    if (invokedCall.delegate.isCanceled()) {
                        callback.onFailure(invokedCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(invokedCall, response)
                    }
                }

            else ->
                with(target as CallbackInvoker) {
                    val invokedCall = call as ExecutorCallAdapter<Any>
                    val callback = primaryArg as Callback<Any>
                    val t = secondaryArg as Throwable?
                    callback.onFailure(invokedCall, t)
                }
        }
    }
}
