/*
 * Runs one small suspend job chosen by a case number, casting receiver and input to whatever types
 * that case needs and acting on them: map camera moves, layer view-model updates, element and
 * folder edits, an account deletion request, billing and purchase handling, and preference and
 * cookie writes. Callers build a CoroutineTask with the case number and its values. create copies
 * it for a new continuation, and in some cases takes the coroutine's argument as the receiver.
 * invoke runs invokeSuspend on that copy with Unit. Most cases finish in one step and return Unit;
 * the fallback case launches a wrapped block and blocks the thread until that block's result is
 * ready.
 */
package tasks

import android.app.Activity
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import background.BackgroundTask
import com.amplitude.ampli.PurchaseSubscription
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.x3_2
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.LayerSearchFragment
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.PredicateAdapter
import com.dalsatix.mapviews.behaviors.SelectionSource
import com.dalsatix.settings.ClearCachePreference
import com.dalsatix.subscription.SubscriptionPlan
import common.BillingLog
import common.TextReceiver
import concurrency.GlobalTaskScope
import concurrency.StartMode
import concurrency.TaskScope
import concurrency.Tasks
import continuations.ContinuationHandle
import cookies.CookieStore
import dialogs.DialogBuilder
import elementdetails.ElementDetailsLoader
import elementdetails.ElementDetailsPresenter
import elementstate.ElementType
import elementstate.SaveState
import elementstate.SaveStateListener
import events.RevenueEvent
import folders.FolderFragment
import folders.FolderItem
import folders.FolderItemViewHolder
import folders.FolderMapsFragment
import folders.FolderRoutesFragment
import folders.FolderWaypointsFragment
import formatters.ValueFormatter
import fragments.FragmentNavigation
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import lambdas.SuspendBlock
import layers.LayerState
import layers.SourceKeyStatement
import lazyvalues.LazyRef
import listeners.ActivityAction
import matchers.CookieMatch
import mathutils.Rounding
import network.ApiUrls
import okhttp3.Cookie
import org.slf4j.Logger
import prefkeys.PrefKeys
import prefs.MutablePrefs
import app.data.SavedItem
import providers.SavedRoute
import purchases.CompletedPurchase
import results.ResultUtils
import services.BillingController
import services.BillingTask
import services.PlansCallback
import services.UserAccount
import thumbnails.ThumbnailHolder
import app.sections.ViewUtils
import utils.ConnectionState
import app.util3.DateFormats
import utils.ImportHandler
import utils.IntroOffer
import utils.PeriodMath
import viewmodels.CompletingTask
import viewmodels.LayerListViewModel
import viewmodels.LayerSection
import viewmodels.MapSourceLayersViewModel
import viewmodels.SourceKeysViewModel
import waiting.AwaitTask
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Support

/** Suspend block whose work is picked by [caseId]; [receiver] and [input] are the values it works on. */
class CoroutineTask : SuspendBlock, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in both create and invokeSuspend. The value 29, and any number outside
     * 0..28, falls to the fallback branch, which expects input to be a SuspendBlock.
     */
    @JvmField
    val caseId: Int

    /**
     * Mutable because create replaces it with the coroutine's argument for cases 13, 16, 17 and
     * the fallback case; every other case keeps the receiver given at construction.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val input: Any?

    constructor(receiver: Any?, input: Any?, completion: ContinuationHandle?, caseId: Int) : super(2, completion) {
        // Used when both values are known up front; create uses it for cases 0..28 to copy
        // receiver and input unchanged.
        this.caseId = caseId
        this.receiver = receiver
        this.input = input
    }

    /**
     * Leaves receiver null so that create can fill it in afterwards from the value the coroutine
     * is started with.
     */
    constructor(input: Any?, completion: ContinuationHandle?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = null
        this.input = input
    }

    /**
     * Wraps another two-argument block and fixes the case to 29, so invokeSuspend will run the
     * fallback branch that launches and awaits this block.
     */
    constructor(function: Function2<*, *, *>, completion: ContinuationHandle?) : super(2, completion) {
        this.caseId = 29
        this.receiver = null
        this.input = function as SuspendBlock
    }

    /**
     * Builds a fresh task bound to the given continuation, so one CoroutineTask can serve as a
     * template for many runs. Cases 13, 16 and 17 and the fallback take value as their receiver.
     * Cases 0..28 reuse the stored receiver and ignore value.
     */
    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        when (caseId) {
            13, 16, 17 -> {
                val task = CoroutineTask(input, completion, caseId)
                task.receiver = value
                return task
            }
            in 0..28 -> {
                return CoroutineTask(receiver, input, completion, caseId)
            }
            else -> {
                val task = CoroutineTask(input as Function2<*, *, *>, completion)
                task.receiver = value
                return task
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs on a new copy from create, so fields set here never leak into this
        // template instance.
        val result = (create(p1, p2 as ContinuationHandle?) as CoroutineTask).invokeSuspend(Unit)
        if (caseId == 16) {
            throw NullPointerException()
        }
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result passed in by the continuation is rethrown here, before any case runs.
        ResultUtils.throwOnFailure(result)
        when (caseId) {
            0 -> {
                (receiver as ClearCachePreference).clearCache(input as String?)
                return Unit
            }
            1 -> {
                val fragment = receiver as LayerSearchFragment
                // Skips the update when the fragment is no longer attached; getString and the
                // adapter are only used while it is added.
                if (fragment.isAdded()) {
                    val adapter = fragment.adapter
                    val navHandle = FragmentNavigation.navHandle(fragment)
                    val title = fragment.getString(R.string.all_layers)
                    adapter.setContent(LayerSection(navHandle, title, input as ArrayList<*>))
                }
                return Unit
            }
            2 -> {
                val fragment = receiver as MapMenuFragment
                val source = input as MapSource
                // The zero passed twice below is the bearing and pitch for the camera, so the map
                // is framed north-up and flat.
                val d = 0.0
                val mainMapProvider = fragment.mainMapProvider

                // Every map holder is moved to the same bounds; a holder with no controllable or
                // no Mapbox map is skipped, not treated as an error.
                for (holder in mainMapProvider.holders) {
                    val controllable = holder.getMapControllable() ?: continue
                    val mapboxMap = controllable.getMapboxMap() ?: continue

                    val coordinateBounds = CoordinateBounds(
                        Point.fromLngLat(source.minLongitude, source.minLatitude),
                        Point.fromLngLat(source.maxLongitude, source.maxLatitude),
                        false,
                    )
                    // Twenty is converted to pixels and applied on all four sides, so the source's
                    // extent is not drawn flush against the view edges.
                    val padding = ViewUtils.toPixels(20.0)
                    val camera = mapboxMap.cameraForCoordinateBounds(
                        coordinateBounds,
                        EdgeInsets(padding, padding, padding, padding),
                        d,
                        d,
                    )
                    mapboxMap.setCamera(camera)
                }
                return Unit
            }
            3 -> {
                val viewModel = receiver as LayerListViewModel
                // The new state is stored first so that the refresh call that follows rebuilds the
                // list from it.
                viewModel.layerState.value = input as LayerState?
                LayerListViewModel.refresh(viewModel)
                return Unit
            }
            4 -> {
                val viewModel = receiver as LayerListViewModel
                viewModel.layers.value = input as List<*>?
                LayerListViewModel.refresh(viewModel)
                return Unit
            }
            5 -> {
                val viewModel = receiver as MapSourceLayersViewModel
                // Only the first layer stored under this source's key is used; when none exists,
                // nothing is posted or launched.
                val layer = viewModel.database.layerDao().findBySourceKey((input as MapSource).getSourceKey()).firstOrNull()
                if (layer != null) {
                    // postValue is used because this step can run off the main thread; observers
                    // see the change once the main thread takes it.
                    viewModel.selectedLayer.postValue(layer)
                    // Follow-up work for the chosen layer is launched on the view model's IO
                    // dispatcher, tied to the view model's own scope.
                    Tasks.launchWithDefaults(
                        androidx.lifecycle.c1_2.g(viewModel),
                        viewModel.ioDispatcher,
                        null,
                        androidx.lifecycle.s0_2(viewModel, layer, null, 11),
                        2,
                    )
                }
                return Unit
            }
            6 -> {
                val viewModel = receiver as SourceKeysViewModel
                val database = viewModel.database
                val dao = database.layerDao()
                val sourceKey = (input as MapSource).getSourceKey()
                // Removes the entries of this source, then publishes the keys that are left.
                d4_2.L(dao.database, false, true, SourceKeyStatement(sourceKey, 0))
                // The list is read again after the delete, so the keys posted are the ones still
                // in storage.
                val entries = database.layerDao().getAll()
                // Duplicate source keys collapse into one entry because the keys are gathered into
                // a set.
                viewModel.sourceKeys.postValue(entries.map { it.sourceKey }.toSet())
                return Unit
            }
            7 -> {
                val elementModel = receiver as ElementModel
                // Nothing is fetched for an element without a location.
                val location = elementModel.location
                    ?: return Unit
                val loader = input as ElementDetailsLoader
                // A positive altitude is taken as already known, so no lookup is made; zero or
                // negative triggers a request.
                if (location.getAltitude() > 0.0) {
                    return Unit
                }
                // The latch is handed to the request's callback. The wait below ends when the
                // latch reaches zero or after 2 seconds, whichever comes first. The result of
                // await is ignored, so a timeout returns Unit just like a completed lookup.
                val countDownLatch = CountDownLatch(1)
                loader.elevationService.requestElevation(
                    location,
                    androidx.car.app.notification.a_2(24, countDownLatch, elementModel),
                )
                countDownLatch.await(2L, TimeUnit.SECONDS)
                return Unit
            }
            8 -> {
                val presenter = receiver as ElementDetailsPresenter
                val pair = input as Pair<*, *>
                // The pair carries the element as first and the save state as second; either may
                // be null.
                presenter.bind(pair.first as ElementModel?, pair.second as SaveState?)
                return Unit
            }
            9 -> {
                (receiver as SaveStateListener).onSaveStateChanged(input as SaveState?)
                return Unit
            }
            10 -> {
                val bitmap = receiver as Bitmap?
                if (bitmap != null) {
                    (input as ThumbnailHolder).imageView?.setImageBitmap(bitmap)
                }
                return Unit
            }
            11 -> {
                val listener = receiver as androidx.car.app.notification.a_2
                // Any non-null input counts as saved; only null maps to NOT_SAVED.
                listener.h(if (input != null) SaveState.SAVED else SaveState.NOT_SAVED)
                return Unit
            }
            12 -> {
                val account = receiver as UserAccount
                val listener = input as AccountDeletionListener
                val callback = RequestCallback(listener, 1)
                val logger: Logger = UserAccount.LOG
                // A deletion request is filed only when both the user ID and the email are
                // non-empty and the support provider and its request provider are available. Any
                // other path falls through to the error log below.
                if (!account.getUserId().isNullOrEmpty() && !account.getEmail().isNullOrEmpty()) {
                    val createRequest = CreateRequest()
                    val userId = account.getUserId() ?: "<none>"
                    val email = account.getEmail() ?: "<none>"
                    val rivtId = account.getRivtId() ?: "<none> (unmigrated)"
                    // The request time is formatted in UTC, whatever the device's time zone is.
                    val formatted = DateFormats.TIMESTAMP.format(
                        Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneOffset.UTC),
                    )
                    createRequest.setSubject("Account deletion request: Summit Maps user ID " + userId)
                    createRequest.setDescription(
                        "\n                Summit Maps user account ID: " + userId +
                            "\n                User account email: " + email +
                            "\n                Rivt unique ID: " + rivtId +
                            "\n                Requested at: " + formatted +
                            "\n                This ticket was filed automatically via the Summit Maps Android app.\n                This random string triggers Zendesk to automatically categorize this ticket:\n                r5r3wjnc21\n             ",
                    )
                    createRequest.setTags(listOf("gaiagps_android_deletion_request"))
                    createRequest.setCustomFields(
                        listOf(
                            CustomField(9988043361175L, account.getRivtId()),
                            CustomField(13295111456023L, account.getUserId()),
                            CustomField(360047916093L, account.getEmail()),
                        ),
                    )
                    val providerStore = Support.INSTANCE.provider()
                    if (providerStore != null) {
                        val requestProvider = providerStore.requestProvider()
                        if (requestProvider != null) {
                            // The callback is built around the deletion listener, so the result is
                            // reported through it; returning here skips the error log.
                            requestProvider.createRequest(createRequest, callback)
                            return Unit
                        }
                    }
                }
                // Reached when the request could not be filed. The log records which of ID and
                // email were present, which tells a missing account value apart from an
                // unavailable provider.
                val hasId = !account.getUserId().isNullOrEmpty()
                val hasEmail = !account.getEmail().isNullOrEmpty()
                logger.error("Is the request missing data? id:" + hasId + " email:" + hasEmail)
                return Unit
            }
            13 -> {
                val connectionState = receiver as ConnectionState
                val billing = input as BillingController
                val session = billing.session
                // Acts only on the change from offline to connected. Because isOnline becomes true
                // at the end of this branch, later connected events do nothing until isOnline is
                // false again. NOT_CONNECTED never sets it.
                if (!billing.isOnline && connectionState != ConnectionState.NOT_CONNECTED) {
                    BillingLog.logger().info("billing: app coming online")
                    if (!session.isLoggedIn()) {
                        BillingLog.logger()
                    } else {
                        // The plan list is fetched with the Google Play provider and invalid=true
                        // as query parameters, and the response is parsed as an array of
                        // SubscriptionPlan.
                        val plansUrl = ApiUrls.build("plans/list/?provider=googleplay&invalid=true")
                        Tasks.launchWithDefaults(billing.scope, null, null, BackgroundTask(billing, null, 25), 3)
                        billing.apiClient.get(plansUrl, Array<SubscriptionPlan>::class.java, PlansCallback(billing, 0))
                    }
                    // The billing task waits until the controller is ready instead of running now.
                    if (session.isLoggedIn()) {
                        billing.runWhenReady(BillingTask(billing, 2))
                    }
                    billing.isOnline = true
                }
                return Unit
            }
            14 -> {
                (receiver as com.google.firebase.messaging.q_2).i(null)
                return Unit
            }
            15 -> {
                val purchaseFlow = receiver as com.google.firebase.messaging.q_2
                val purchase = input as CompletedPurchase
                val activity = purchaseFlow.d as Activity
                val progressDialog = purchaseFlow.b as ProgressDialog
                BillingLog.logger().info("Purchase succeeded")
                val billing = purchaseFlow.a as BillingController
                val productInfo = billing.products.find(purchase.productId)
                val analytics = billing.analytics
                val identifier = (purchaseFlow.c as SubscriptionPlan).getIdentifier()
                // Stays 0.0 when the plan identifier or product info is missing or a period cannot
                // be parsed, and the revenue events are still sent with that zero.
                var price = 0.0
                if (identifier != null && productInfo != null) {
                    val pricePeriod = productInfo.billingPeriod
                    if (analytics.enabled) {
                        val referencePeriod = PeriodMath.REFERENCE_PERIOD
                        val periodLogger = PeriodMath.LOG
                        // A period the parser rejects is logged, and pricing falls back to zero
                        // instead of failing the purchase flow.
                        val period = try {
                            x3_2.h(pricePeriod)
                        } catch (e: IllegalArgumentException) {
                            periodLogger.error("Invalid price period: " + pricePeriod)
                            null
                        }
                        if (period != null) {
                            // The price is scaled by the ratio of the billing period to the
                            // reference period and rounded in micros. For example, with a ratio of
                            // 1, 4,990,000 micros stays 4,990,000 and later becomes 4.99.
                            var priceMicros = Rounding.round(productInfo.priceMicros * PeriodMath.ratio(period, referencePeriod))
                            val introductoryPeriod = productInfo.introductoryPeriod
                            var introOffer: IntroOffer? = null
                            if (introductoryPeriod != null) {
                                val introductoryPrice = productInfo.introductoryPriceMicros
                                if (introductoryPrice != null) {
                                    val introPeriod = try {
                                        x3_2.h(introductoryPeriod)
                                    } catch (e2: IllegalArgumentException) {
                                        periodLogger.error("Invalid introductory period: $introductoryPeriod")
                                        null
                                    }
                                    if (introPeriod != null) {
                                        introOffer = IntroOffer(
                                            Rounding.round(introductoryPrice * PeriodMath.ratio(introPeriod, referencePeriod)),
                                            introPeriod,
                                        )
                                    }
                                }
                            }
                            // A positive introductory price, scaled in the same way, replaces the
                            // regular price. A free intro offer (0 micros) leaves the regular
                            // price in place.
                            if (introOffer != null && introOffer.priceMicros > 0L) {
                                priceMicros = introOffer.priceMicros
                            }
                            price = priceMicros / 1.0E6
                        }
                        // The revenue share is 70% of the price; for example, 4.99 gives 3.493.
                        val revenueShare = price * 0.7
                        val tracker = analytics.tracker
                        val revenueEvent = RevenueEvent()
                        revenueEvent.name = "revenue_amount"
                        revenueEvent.setProductId(productInfo.productId)
                        revenueEvent.setPrice(price)
                        tracker.track(revenueEvent)
                        analytics.trackPurchase(
                            PurchaseSubscription(
                                productInfo.currency,
                                price,
                                revenueShare,
                                PurchaseSubscription.Category.PURCHASE,
                                null,
                                productInfo.trialPeriod != null,
                                null,
                                null,
                                null,
                                null,
                                identifier,
                                null,
                            ),
                        )
                    }
                }
                // The progress dialog is closed before the result dialog is shown, so the two
                // never stack.
                if (progressDialog.isShowing()) {
                    ViewUtils.dismissDialog(progressDialog)
                }
                // Showing a dialog can fail when the activity is finishing or its window is gone;
                // both exceptions are only logged, and the flag reset below still runs.
                try {
                    val dialogBuilder = DialogBuilder(activity, 0)
                    dialogBuilder.setTitle(R.string.purchase_complete_title)
                    dialogBuilder.setMessage(
                        if (billing.nonGoogleUpgrade) {
                            R.string.purchase_complete_subtitle_non_google_upgrade
                        } else {
                            R.string.purchase_complete_subtitle
                        },
                    )
                    dialogBuilder.setPositiveButton(R.string.ok, null)
                    val params = dialogBuilder.params as androidx.appcompat.app.g_2
                    params.n = true
                    params.p = ActivityAction(activity, 2)
                    dialogBuilder.create().show()
                } catch (e3: WindowManager.BadTokenException) {
                    BillingLog.logger().error("Could not show purchase success dialog due to bad token", e3)
                } catch (e4: IllegalStateException) {
                    BillingLog.logger().error("Could not show purchase success dialog due to illegal state", e4)
                }
                billing.nonGoogleUpgrade = false
                return Unit
            }
            16 -> {
                receiver as TaskScope?
                throw NullPointerException()
            }
            17 -> {
                (receiver as MutablePrefs).set(PrefKeys.STORED_VALUE, input as String?)
                return Unit
            }
            18 -> {
                (receiver as PrivacyLevelHandler).invoke(input as PrivacyAccessLevel?)
                return Unit
            }
            19 -> {
                val fragment = receiver as FolderFragment
                // Returns null instead of Unit when the fragment has no context, so no message is
                // shown.
                val context = fragment.getContext()
                    ?: return null
                d4_2.T("Deleting items in " + (input as Folder).name, false, context)
                return Unit
            }
            20 -> {
                val items = receiver as ArrayList<FolderItem>
                // Only the item IDs are used; each route is looked up again by its ID.
                val ids = items.map { it.id }
                val fragment = input as FolderRoutesFragment
                val routes = ArrayList<SavedRoute>()
                for (id in ids) {
                    val route = fragment.locationsProviderUtils.getRoute(id)
                    // IDs with no stored route are skipped.
                    if (route != null) {
                        routes.add(route)
                    }
                }
                // Every route found is copied into this list before deletion starts, so none are
                // deleted while the lookups are still running.
                val deletable = ArrayList<SavedRoute>()
                for (route in routes) {
                    deletable.add(route)
                }
                for (route in deletable) {
                    // Each route is deleted with true passed to delete.
                    route.delete(true)
                }
                return Unit
            }
            21 -> {
                val behavior = (receiver as FolderItemViewHolder).host.mapView.getActiveBehavior()
                // A source ID that is not a number becomes -1, and selection is still attempted
                // with that value.
                val routeId = try {
                    (input as SavedRoute).sourceId.toLong()
                } catch (e5: Exception) {
                    -1L
                }
                // When the map view has no active behavior, nothing is selected.
                behavior?.selectElement(routeId, ElementType.KNOWN_ROUTE, SelectionSource.ELEMENT_VIEW_MODEL)
                return Unit
            }
            22 -> {
                val savedItem = input as SavedItem
                (receiver as FolderItemViewHolder).rootView.setTag(savedItem.itemId)
                return Unit
            }
            23 -> {
                val items = receiver as ArrayList<FolderItem>
                val fragment = input as FolderMapsFragment
                for (item in items) {
                    // Each item's ID is passed to the download controller; items are handled in
                    // list order.
                    val mapDownloadController = fragment.mapDownloadController
                    mapDownloadController.deleteDownload(item.id)
                }
                return Unit
            }
            24 -> {
                val ids = receiver as ArrayList<Number>
                val fragment = input as FolderWaypointsFragment
                val waypoints = ArrayList<Waypoint>()
                for (id in ids) {
                    val locationProviderUtils = fragment.locationProviderUtils
                    // The IDs arrive as Number and are converted to long; waypoints that are not
                    // found are skipped.
                    val waypoint = locationProviderUtils.getWaypoint(id.toLong())
                    if (waypoint != null) {
                        waypoints.add(waypoint)
                    }
                }
                val deletable = ArrayList<Waypoint>()
                for (waypoint in waypoints) {
                    // Only waypoints that report themselves deletable are kept; the rest stay
                    // untouched.
                    if (waypoint.isDeletable) {
                        deletable.add(waypoint)
                    }
                }
                for (waypoint in deletable) {
                    waypoint.delete(true)
                }
                return Unit
            }
            25 -> {
                val bottomSheetDrawerFragment = receiver as BottomSheetDrawerFragment?
                if (bottomSheetDrawerFragment != null) {
                    // With no fragment, nothing happens. Otherwise the input bundle, which may be
                    // null, becomes the arguments of the element-details destination.
                    bottomSheetDrawerFragment.navigateTo(R.id.action_element_details, input as Bundle?)
                }
                return Unit
            }
            26 -> {
                val dispatcher = receiver as TextDispatcher
                (dispatcher.target as TextReceiver).accept(input as String?)
                return Unit
            }
            27 -> {
                val importHandler = receiver as ImportHandler
                importHandler.getLogger().error("Unable to determine filename for import")
                // After logging, an error message is shown through the main activity passed in as
                // input.
                d4_2.S(R.string.error_importing_file, input as MainActivity?, false)
                return Unit
            }
            28 -> {
                val cookies = receiver as List<Cookie>
                val cookieStore = input as CookieStore
                val cookiesByHost = cookieStore.cookiesByHost
                for (cookie in cookies) {
                    // Host-only cookies are keyed by their exact domain; domain cookies go through
                    // normalizeDomain, so variants of the same domain share one entry.
                    val host = if (cookie.hostOnly()) {
                        cookie.domain()
                    } else {
                        CookieStore.normalizeDomain(cookie.domain())
                    }
                    val existing = cookiesByHost.get(host) as Set<Cookie>?
                    val updated = existing?.toMutableSet() ?: LinkedHashSet<Cookie>()
                    // Cookies that the match predicate pairs with the incoming one are removed
                    // first, so adding it replaces an older entry instead of keeping both.
                    updated.removeIf(PredicateAdapter(2, CookieMatch(cookie, 7)))
                    updated.add(cookie)
                    cookiesByHost.put(host, updated)
                    // Preferences are written once per cookie, and each write rewrites that host's
                    // whole entry. For example, two cookies for one host rewrite its value twice.
                    val preferences = (cookieStore.preferences as LazyRef<*>).getValue() as SharedPreferences
                    val editor = preferences.edit()
                    val stored = cookiesByHost.get(host) as Set<Cookie>?
                    editor.putString(host, stored?.joinToString("; ", transform = ValueFormatter(28)))
                    // apply writes asynchronously, so this method returns before the data reaches
                    // storage.
                    editor.apply()
                }
                return Unit
            }
            else -> {
                // The scope's context must contain a continuation interceptor; if it does not, the
                // !! throws.
                val interceptor = (receiver as TaskScope).context()[ContinuationInterceptor]!!
                val pendingResult = Tasks.newDeferred()
                val block = input as SuspendBlock
                val completingTask = CompletingTask(pendingResult, block as Function2<*, *, *>, null)
                // Starts the block right away and blocks this thread on the scope's interceptor until it finishes.
                Tasks.launch(GlobalTaskScope.INSTANCE, interceptor, StartMode.UNDISPATCHED, completingTask)
                // An interrupt while blocking is swallowed and the wait starts again. If the block
                // finished in the meantime, the loop exits and the result is read directly below.
                while (!pendingResult.isDone()) {
                    try {
                        return Tasks.blockOn(interceptor, AwaitTask(pendingResult, null, 2))
                    } catch (e: InterruptedException) {
                        // Interrupted while blocking; wait again until the result is ready.
                    }
                }
                // Reached only when the block completed before a blocking call could return its
                // value.
                return pendingResult.getResult()
            }
        }
    }
}
