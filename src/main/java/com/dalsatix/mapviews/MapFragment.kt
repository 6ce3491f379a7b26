/*
 * Chooses which MapBehavior drives the shared map and moves behaviors through the fragment
 * lifecycle. A behavior goes through internalSetMapBehavior, or waits in pendingMapBehavior until
 * resumeBehaviors runs if the fragment is not resumed. internalSetMapBehavior tears down the
 * previous behavior and then sends MapEvents in a fixed order through dispatchMapEvent.
 * dispatchMapEvent hands an event to the main behavior when the current one throws
 * UseMainMapBehavior. onSaveInstanceState stashes a non-main behavior in the view model and its
 * state in bundles, and onStart installs it again after the main behavior. onStyleLoaded moves the
 * annotation, gesture and camera plugins onto the current map view.
 */
package com.dalsatix.mapviews

import platform.AnalyticsController
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.util3.AuthParams
import appsupport.logThrowable
import com.fasterxml.jackson.core.JsonProcessingException
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.mapviews.behaviors.DeferredNavigationRunnable
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.mapviews.behaviors.MapViewConsumer
import com.dalsatix.mapviews.behaviors.RoutePaywallBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.RouteSourceProvider
import app.databinding.ToolbarBinding
import app.sections.FullScreenHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapfragment.MapEvent
import app.map.MapFragmentBase
import mapplugins.CustomAnnotationPlugin
import mapplugins.CustomGesturePlugin
import mapplugins.GlobalStyleManager
import mapplugins.MapCamera
import gesture.MapStyleLoadListener
import app.ui2.MapStyleViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.auth.ReauthBypassOption
import toolbar.ToolbarState

/**
 * The two MapStyleLoadListener callbacks are onStyleDataChanged, which sends ON_STYLE_LOADING and
 * feature-info settings, and onStyleLoaded, which rebinds plugins and sends the style events.
 */
class MapFragment : MapFragmentBase(), MapStyleLoadListener {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var customAnnotationPlugin: CustomAnnotationPlugin

    @Inject
    lateinit var globalStyleManager: GlobalStyleManager

    @Inject
    lateinit var customGesturePlugin: CustomGesturePlugin

    @Inject
    lateinit var mapCamera: MapCamera

    /**
     * The logger is created on the first getLogger call and reused after that.
     */
    private val lazyLogger: Lazy<Logger> = lazy { LoggerFactory.getLogger(MapFragment::class.java) }

    /**
     * Set from outside before the view exists; onViewCreated runs it once and clears it.
     */
    var pendingRunnable: DeferredNavigationRunnable? = null

    /**
     * Receives every dispatched event. It is assigned only inside internalSetMapBehavior, after
     * the previous behavior is torn down, and cleared in onDestroyView.
     */
    private var currentMapBehavior: MapBehavior? = null
    /**
     * Holds a behavior offered while the fragment was not resumed; resumeBehaviors prefers it over
     * currentMapBehavior and clears it.
     */
    private var pendingMapBehavior: MapBehavior? = null
    private lateinit var fullScreenHelper: FullScreenHelper
    /**
     * Null outside the view's lifetime; the progress methods dereference it with !! behind only an
     * isVisible check.
     */
    private var binding: ToolbarBinding? = null
    /**
     * True after onCreateView or a reset in onStop; while true, resumeBehaviors repeats the full
     * internalSetMapBehavior and whenBehaviorSet does not skip a repeat of the same behavior.
     */
    private var needsFullSetup = true
    /**
     * Set when resumeBehaviors found no main behavior, so that onStart retries it once one exists.
     */
    private var resumePending = false
    /**
     * Tag returned by keepsSheetCollapsed when a gesture-enabled behavior was installed; the next
     * behavior without gestures, or a RoutePaywallBehavior, collapses that drawer and clears the
     * tag.
     */
    private var bottomSheetTag: String? = null
    /**
     * Only one callback is held: a second call made before delivery replaces the first, and
     * onStart delivers it and clears it.
     */
    private var pendingCallback: MapViewConsumer? = null
    private val viewModel: MapStyleViewModel by viewModels()
    /**
     * The bundle from onCreate, read by onStart for restoring behavior state; onResume clears it
     * after its one-time listener reattachment.
     */
    private var savedState: Bundle? = null
    /**
     * Set in onStart from the login check and consumed by onStop to force a full setup and
     * deactivate behaviors.
     */
    private var needsBehaviorReset = false

    /**
     * Maps each MapEvent to one behavior method. SET_LAYERS ignores the style argument and reads
     * the map's current style, and does nothing when none is loaded; the other style events pass
     * the argument through even if it is null.
     */
    private fun dispatchBehaviorEvent(
        behavior: MapBehavior,
        event: MapEvent,
        style: Style?,
    ) {
        when (event) {
            MapEvent.SET_CONTROLS -> behavior.setupControls()
            MapEvent.SET_GESTURES -> behavior.onBehaviorActivated()
            MapEvent.SET_LOCATION -> behavior.onResume()
            MapEvent.ON_STYLE_LOADING -> behavior.onStyleLoading()
            MapEvent.SET_EVENT_LISTENERS -> behavior.attachTouchListener()
            MapEvent.SET_LAYERS -> d4_2.u(this)?.mapView?.mapboxMap?.style?.let {
                behavior.onStyleLoaded(it)
            }
            MapEvent.SET_DATA_PROVIDERS -> behavior.onStyleChanged(style)
            MapEvent.SET_VECTOR_OVERLAYS -> behavior.onMapStyleLoaded(style)
        }
    }

    /**
     * Refreshes only through the main behavior; with none available it just logs a warning.
     */
    internal fun forceFetch() {
        val mainBehavior = d4_2.u(this)?.mapBehavior
        if (mainBehavior != null) {
            mainBehavior.throttledRefresh()
        } else {
            getLogger().warn("force fetch did not find main map behavior")
        }
    }

    fun getLogger(): Logger {
        return lazyLogger.value
    }

    /**
     * Runs the callback at once when the fragment is added and a main behavior exists; otherwise
     * stores it for onStart.
     */
    internal fun whenMainBehaviorReady(callback: MapViewConsumer) {
        if (!isAdded) {
            pendingCallback = callback
        } else {
            val mainBehavior = d4_2.u(this)?.mapBehavior
            if (mainBehavior != null) {
                callback.bindMap(mainBehavior)
            } else {
                pendingCallback = callback
            }
        }
    }

    private fun getMapViewModel(): MapStyleViewModel {
        return viewModel
    }

    /**
     * Does nothing when the fragment is not visible, so a call while hidden leaves the indicator
     * as it was.
     */
    internal fun hideMapProgress() {
        if (isVisible) {
            val binding = this.binding!!
            binding.mapProgressIndicator.visibility = View.GONE
        }
    }

    /**
     * Rejects null or destroyed behaviors. A behavior arriving before the fragment is resumed is
     * parked in pendingMapBehavior, and resumeBehaviors installs it later.
     */
    internal fun internalSetMapBehavior(provided: MapBehavior?) {
        if (provided == null || provided.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            getLogger().error("Tried to set a null or destroyed map behavior")
            return
        }
        if (!isResumed) {
            pendingMapBehavior = provided
        } else {
            getLogger().debug("new map behavior: {}", provided)
            // Cleared before any teardown, so the early returns below still leave the fragment
            // marked as set up.
            needsFullSetup = false
            provided.mapContainer = binding!!.rightContainer
            val replacingBehavior = currentMapBehavior
            val onMainActivity: MainMapBehavior? = d4_2.u(this)?.mapBehavior
            // Stays true when there was no previous behavior or it was the main one; otherwise it
            // takes the old behavior's isTerrainEnabled value.
            var replacingMainBehavior = true
            if (replacingBehavior != null) {
                // The main behavior is shared and is never destroyed here; only its overlays are
                // torn down, and only when a different behavior takes over.
                if (replacingBehavior == onMainActivity) {
                    // switching from MainMapBehavior
                    if (provided != onMainActivity) {
                        onMainActivity!!.tearDownOverlays()
                    }
                    if (provided.isTerrainEnabled) {
                        if (onMainActivity!!.annotationsPending) {
                            onMainActivity.onHide()
                        }
                        if (onMainActivity.isInitialized) {
                            onMainActivity.resetToShowMode()
                        }
                    } else {
                        onMainActivity!!.updateUpgradeButton()
                    }
                } else {
                    // switching from something other than MainMapBehavior
                    getMapViewModel().mapBehaviorRef = null
                    replacingBehavior.onHide()
                    replacingBehavior.resetToShowMode()
                    replacingBehavior.onDestroy()
                    replacingMainBehavior = replacingBehavior.isTerrainEnabled
                }
            }
            // Checked again because the teardown calls above run before this point.
            if (provided.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                getLogger().warn("internalSetMapBehavior called with destroyed behavior")
                return
            }
            // Must be assigned before the events below, since dispatchMapEvent reads
            // currentMapBehavior.
            currentMapBehavior = provided
            provided.onStart()
            // Without d4_2.u(this) the new behavior stays current and started, but it receives no
            // setup events.
            val activity = d4_2.u(this)
            if (activity == null) {
                getLogger().warn("internalSetMapBehavior called with null mainActivity")
                return
            }

            try {
                if (replacingMainBehavior) {
                    provided.startShoveTracking()
                }
                // The setup events go out in this order: controls, gestures, location, layers,
                // listeners. SET_LAYERS reaches the behavior only if a style is already loaded.
                dispatchMapEvent(MapEvent.SET_CONTROLS)
                dispatchMapEvent(MapEvent.SET_GESTURES)
                dispatchMapEvent(MapEvent.SET_LOCATION)
                dispatchMapEvent(MapEvent.SET_LAYERS)
                dispatchMapEvent(MapEvent.SET_EVENT_LISTENERS)
                setFullScreen(provided.isGestureEnabled)
                // Example: a behavior without gestures collapses the drawer remembered earlier,
                // while a gesture-enabled non-paywall behavior remembers the open drawer's tag and
                // collapses all drawers.
                if (!provided.isGestureEnabled || provided is RoutePaywallBehavior) {
                    bottomSheetTag?.let { tag ->
                        activity.findDrawerByTag(tag)?.collapse()
                        bottomSheetTag = null
                    }
                } else {
                    activity.openDrawer?.let {
                        bottomSheetTag = it.keepsSheetCollapsed()
                    }
                    activity.collapseDrawers(false)
                }
                // When the main behavior returns over a terrain-disabled behavior,
                // replacingMainBehavior is false, so its shove tracking is stopped instead of the
                // behavior being readied.
                if (replacingMainBehavior) {
                    provided.onBehaviorReady()
                } else if (provided == onMainActivity) {
                    onMainActivity!!.stopShoveTracking()
                }

                // These two events need a loaded style. When none is loaded yet, onStyleLoaded
                // sends them later, provided the behavior is initialized by then.
                activity.mapView.mapboxMap.style?.let {
                    dispatchMapEvent(MapEvent.SET_DATA_PROVIDERS, it)
                    dispatchMapEvent(MapEvent.SET_VECTOR_OVERLAYS, it)
                } ?: run {
                    getLogger().warn("Style not loaded SET_VECTOR_OVERLAYS event is not called")
                }

                // Only on tablet layouts in portrait, and only for behaviors other than the main
                // one.
                if (activity.isTabletLayout &&
                    activity.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT &&
                    provided != onMainActivity
                ) {
                    activity.closeSidebar()
                }
                // Route source behaviors publish their route planner as the toolbar state; all
                // others reset it to NONE.
                if (provided is RouteSourceProvider) {
                    setToolbarState((provided as RouteSourceProvider).routePlanner)
                } else {
                    val mapViewModel = getMapViewModel()
                    mapViewModel.logger.trace("resetting toolbar state")
                    mapViewModel.toolbarState.value = ToolbarState.NONE
                }

                updateSplashOverlay()
            } catch (e: Exception) {
                logThrowable(e)
                getLogger().error("Error in internalMapBehavior", e)
            }
        }
    }

    /**
     * Example: if the current behavior throws UseMainMapBehavior for SET_CONTROLS, the main
     * behavior's setupControls runs instead. If the main behavior also throws it, or is itself
     * current and throws, an IllegalStateException results.
     */
    private fun dispatchMapEvent(
        event: MapEvent,
        style: Style? = null,
    ) {
        val behavior = currentMapBehavior
        if (behavior != null) {
            try {
                dispatchBehaviorEvent(behavior, event, style)
            } catch (e: MapBehavior.UseMainMapBehavior) {
                try {
                    d4_2.u(this)?.mapBehavior?.let {
                        dispatchBehaviorEvent(it, event, style)
                    } ?: run {
                        getLogger().error("cannot propagate event without any MapBehavior")
                    }
                } catch (e2: MapBehavior.UseMainMapBehavior) {
                    throw IllegalStateException("mainMapBehavior must not throw UseMainMapBehavior.")
                }
            }
        } else {
            getLogger().warn("cannot propagate event with null currentMapBehavior")
        }
    }

    /**
     * Picks pendingMapBehavior first and currentMapBehavior second, falling back to the main
     * behavior when both are null. Without a main behavior it defers to onStart through
     * resumePending.
     */
    private fun resumeBehaviors() {
        val activity = d4_2.u(this)
        val mainMapBehavior: MainMapBehavior? = activity?.mapBehavior
        if (mainMapBehavior == null) {
            resumePending = true
            getLogger().warn("resumeBehaviors found null mainMapBehavior")
            return
        }
        // Mirrors isResumed, so routing is on when called from onResume and follows the actual
        // state when retried from onStart.
        mainMapBehavior.isRoutingAvailable = isResumed
        var behavior = pendingMapBehavior
        if (behavior == null) {
            behavior = currentMapBehavior
        }
        pendingMapBehavior = null
        if (behavior == null) {
            internalSetMapBehavior(mainMapBehavior)
            return
        }
        // A non-main behavior with terrain disabled still has the main behavior readied beneath
        // it, with shove tracking started first if the main behavior is not yet initialized.
        if (behavior != mainMapBehavior && !behavior.isTerrainEnabled) {
            if (!mainMapBehavior.isInitialized) {
                mainMapBehavior.startShoveTracking()
            }
            mainMapBehavior.onBehaviorReady()
        }
        // After a new view or a reset, a full reinstall is needed; otherwise only the behavior's
        // onBehaviorReady runs.
        if (needsFullSetup) {
            internalSetMapBehavior(behavior)
        } else {
            behavior.onBehaviorReady()
        }
    }

    /**
     * Returns without any change when d4_2.u(this) is null; fullScreenHelper must already exist
     * from onCreate.
     */
    private fun setFullScreen(fullscreen: Boolean) {
        d4_2.u(this) ?: return
        if (fullscreen) {
            fullScreenHelper.enterFullScreen()
        } else {
            fullScreenHelper.exitFullScreen()
        }
        (currentMapBehavior as? RouteSourceProvider)?.run {
            setToolbarState(routePlanner)
        }
        updateSplashOverlay()
    }

    // Re-applies window insets to the toolbar and to the current behavior's container.
    private fun updateSplashOverlay() {
        // The listener passes insets through unchanged. Insets are requested at once for a view
        // that is laid out, and after its next layout otherwise.
        binding
            ?.toolbarView
            ?.let { toolbarView ->
                ViewCompat.setOnApplyWindowInsetsListener(toolbarView) { _: View?, insets: WindowInsetsCompat ->
                    insets
                }
                when {
                    toolbarView.isLaidOut -> {
                        toolbarView.requestApplyInsets()
                    }

                    toolbarView.isLaidOut && !toolbarView.isLayoutRequested -> {
                        toolbarView.requestApplyInsets()
                    }

                    else -> {
                        toolbarView.doOnNextLayout { it.requestApplyInsets() }
                    }
                }
            }
        // The same handling applies to the current behavior's container, which
        // internalSetMapBehavior points at rightContainer.
        currentMapBehavior
            ?.mapContainer
            ?.let { rightContainer ->
                ViewCompat.setOnApplyWindowInsetsListener(rightContainer) { _: View?, insets: WindowInsetsCompat ->
                    insets
                }
                when {
                    rightContainer.isLaidOut -> {
                        rightContainer.requestApplyInsets()
                    }

                    rightContainer.isLaidOut && !rightContainer.isLayoutRequested -> {
                        rightContainer.requestApplyInsets()
                    }

                    else -> {
                        rightContainer.doOnNextLayout { it.requestApplyInsets() }
                    }
                }
            }
    }

    /**
     * Skips only when the same behavior is already current and no full setup is owed.
     */
    private fun whenBehaviorSet(behavior: MapBehavior) {
        if (currentMapBehavior == behavior && !needsFullSetup) {
            getLogger().trace("ignoring duplicate call to setMapBehavior")
        } else {
            internalSetMapBehavior(behavior)
        }
    }

    private fun setToolbarState(state: ToolbarState) {
        getMapViewModel().toolbarState.value = state
    }

    /**
     * If no main behavior exists yet, this only logs an error and nothing is installed.
     */
    private fun showMainMapBehavior() {
        d4_2.u(this)?.mapBehavior?.let {
            whenBehaviorSet(it)
        } ?: run {
            getLogger().error("Called showMainMapBehavior too soon.")
        }
    }

    internal fun showMapProgress() {
        if (isVisible) {
            val binding = this.binding!!
            binding.mapProgressIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Resets behaviors to show mode without destroying them. A non-main current behavior is reset
     * and clears the toolbar if it is a route source. The main behavior is reset only once
     * initialized.
     */
    private fun deactivateBehavior() {
        val mainBehavior = d4_2.u(this)?.mapBehavior
        if (currentMapBehavior != mainBehavior) {
            currentMapBehavior?.resetToShowMode()
            if (currentMapBehavior is RouteSourceProvider) {
                setToolbarState(ToolbarState.NONE)
            }
        }
        mainBehavior?.run {
            if (isInitialized) {
                getLogger().trace("resetting main map behavior after deactivating behavior")
                resetToShowMode()
            }
        }
    }

    /**
     * Sends ON_STYLE_LOADING only to an initialized current behavior, then rebuilds the main
     * behavior's feature-info templates and interaction layers. A null style yields an empty map
     * and an empty set.
     */
    override fun onStyleDataChanged(style: MapStyle?) {
        val mainMapBehavior = currentMapBehavior
        if (mainMapBehavior?.isInitialized == true) {
            dispatchMapEvent(MapEvent.ON_STYLE_LOADING)
        }
        val activity = d4_2.u(this)
        if (activity != null) {
            val mainBehavior = activity.mapBehavior
            if (mainBehavior != null) {
                val templates: Map<String, FeatureDetailsTemplate>? =
                    style?.detailsTemplates?.mapNotNull { templateEntry ->
                        val node = templateEntry.value
                        val template = try {
                            // Each field is an array whose items 0 and 1 are read as text; a node
                            // without "fields" gives a null list.
                            val fields = node.get("fields")?.map { field ->
                                Pair(field.get(0).textValue(), field.get(1).textValue())
                            }
                            // Example: key "trail" with name "Trail" and fields [["Length","len"]]
                            // becomes "trail" to a template holding ("Length","len"). An entry
                            // that throws is logged and dropped, and the other entries are kept.
                            FeatureDetailsTemplate(
                                node.get("name")?.textValue(),
                                node.get("view-title")?.textValue(),
                                node.get("subtitle")?.textValue(),
                                fields,
                            )
                        } catch (e: JsonProcessingException) {
                            FeatureDetailsTemplate.logger
                                .error("JsonProcessingException when parsing details template", e)
                            null
                        } catch (e: ClassCastException) {
                            FeatureDetailsTemplate.logger
                                .error("ClassCastException when parsing details template", e)
                            null
                        } catch (e: Exception) {
                            FeatureDetailsTemplate.logger
                                .error("Failed to parse details template", e)
                            null
                        }
                        template?.let { Pair(templateEntry.key, it) }
                    }?.toMap()
                mainBehavior.featureInfoHandler.detailsTemplates = templates ?: emptyMap()
                // Converted to a set so membership checks go by layer id.
                val layerIds: Set<String>? = style?.interactionLayers?.toHashSet()
                mainBehavior.featureInfoHandler.interactionLayers = layerIds ?: emptySet()
            }
        }
    }

    /**
     * Registers this fragment as mapFragment on the object returned by d4_2.u(this), so that
     * object can reach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        d4_2.u(this)
            ?.mapFragment = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLogger().trace("onCreate")
        // Created here because setFullScreen uses it, and the saved state lets it restore the
        // screen mode.
        fullScreenHelper = FullScreenHelper(requireActivity() as MainActivity, savedInstanceState)
        savedState = savedInstanceState
        // A "paywall_request" result starts the paywall through the main behavior, waiting for one
        // if needed.
        setFragmentResultListener("paywall_request") { _, _ ->
            whenMainBehaviorReady {
                it.doStartPaywall()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        getLogger().trace("onCreateView")
        // A fresh view owes a full behavior setup, and any deferred resume belongs to the old
        // view.
        resumePending = false
        needsFullSetup = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.map_fragment,
            container,
            false,
        )
        return binding!!.root
    }

    /**
     * Behaviors are reset while the binding still exists, then dropped without being destroyed.
     */
    override fun onDestroyView() {
        deactivateBehavior()
        binding = null
        currentMapBehavior = null
        pendingMapBehavior = null
        super.onDestroyView()
    }

    /**
     * The main behavior is hidden separately only when it is not the current one, so it is never
     * hidden twice.
     */
    override fun onPause() {
        getLogger().trace("onPause")
        val mainBehavior = d4_2.u(this)?.mapBehavior
        currentMapBehavior?.onHide()
        if (currentMapBehavior != mainBehavior) {
            mainBehavior?.onHide()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            analyticsController.track("Map Fragment")
        }
        resumeBehaviors()
        // savedState is non-null only on the first resume after recreation. Fragment result
        // listeners are then attached again under each restored behavior's key.
        if (savedState != null) {
            savedState = null
            (currentMapBehavior as? RoutePlanningBehavior)?.run {
                if (routePlanningLine != null) {
                    d4_2.u(this@MapFragment)?.let { activity ->
                        (currentMapBehavior as RoutePlanningBehavior)
                            .routePlanningLine
                            ?.let { listener ->
                                activity.supportFragmentManager.setFragmentResultListener(
                                    "RoutePlanningBehavior",
                                    activity,
                                    listener,
                                )
                            }
                    }
                }
            }
            (currentMapBehavior as? RoutePaywallBehavior)?.run {
                if (overlayPanel != null) {
                    d4_2.u(this@MapFragment)?.let { activity ->
                        (currentMapBehavior as RoutePaywallBehavior)
                            .overlayPanel
                            ?.let { listener ->
                                activity.supportFragmentManager.setFragmentResultListener(
                                    "RoutePaywallBehavior",
                                    activity,
                                    listener,
                                )
                            }
                    }
                }
            }
        }
        getLogger().trace("onResume done")
    }

    /**
     * Only a non-main behavior gets a bundle keyed by its class simple name, for example
     * "RoutePlanningBehavior", and a reference kept in the view model. The main behavior is always
     * saved under MainMapBehavior's simple name when known.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val mapViewModel = getMapViewModel()
        val behavior = currentMapBehavior
        if (behavior == null) {
            mapViewModel.logger.trace("no map behavior to save")
            return
        }
        val mainBehavior = mapViewModel.mainMapBehavior
        if (mainBehavior != null) {
            if (behavior != mainBehavior) {
                val behaviorBundle = Bundle()
                behavior.onSaveState(behaviorBundle)
                outState.putBundle(behavior.javaClass.simpleName, behaviorBundle)
                mapViewModel.mapBehaviorRef = behavior
            }
            val mainBundle = Bundle()
            mainBehavior.onSaveState(mainBundle)
            outState.putBundle(MainMapBehavior::class.java.simpleName, mainBundle)
            return
        }
        mapViewModel.logger.trace("no main map behavior to save")
    }

    override fun onStart() {
        super.onStart()
        // True only after a reauth or onboarding screen was started, or when
        // showPrivacyPolicyIfNeeded returns true. No network, a snooze, waiting for login status,
        // or a missing d4_2.u result all give false.
        needsBehaviorReset = d4_2.u(this)?.run {
            if (!networkMonitor.isConnected()) {
                MainActivity.logger.warn("Not on the network, quick return from navigateToFirstActivity")
                return@run false
            }

            if (accountState.isLoggedIn || accountState.isLoginPending || accountState.isLoginFlagSet) {
                if (appAuthController.isAuthorized) {
                    MainActivity.logger.info("User is logged in on start via OAS")
                    if (accountState.isRecentlyJoined ||
                        accountState.loginStatusLiveData.value?.account != null
                    ) {
                        return@run showPrivacyPolicyIfNeeded()
                    } else {
                        MainActivity.logger.warn("not ready to check privacy ack, should show when login completes")
                        accountState.loginStatusLiveData.observe(this, privacyObserver)
                        return@run false
                    }
                } else if (accountState.isLoggedIn) {
                    MainActivity.logger.info("User is logged in on start using legacy auth")
                    val authState = appAuthController.authState
                    appAuthController.logger.info(
                        "AuthState: isAuthorized={}, has exception={}, has accessToken={}, has idToken={}",
                        authState.isAuthorized,
                        authState.authorizationException != null,
                        authState.accessToken != null,
                        authState.idToken != null,
                    )

                    // Example: with a stored value of 1,000,000, a reauthTimeout of 500,000 and a
                    // current time of 1,400,000, the gap of 400,000 is below the timeout, so
                    // reauth stays snoozed.
                    val nextAllowedAt = settingsController.getLong("app-auth-snooze-last", 0L)
                    if (nextAllowedAt == 0L ||
                        System.currentTimeMillis() - nextAllowedAt >= remoteConfig.reauthTimeout.value.toLong()
                    ) {
                        // A nonzero stored limit later than now starts reauth with no bypass;
                        // otherwise the snooze option is offered.
                        val maxSnoozes = settingsController.getLong("app-auth-snooze-max", 0L)
                        if (maxSnoozes != 0L && maxSnoozes > System.currentTimeMillis()) {
                            MainActivity.logger.warn("customer is out of snooze taps")
                            MainActivity.logger.warn("Not snoozed and not allowed to Snooze")
                            startReauth(ReauthBypassOption.NONE, AuthParams.LEGACY_ACCOUNT)
                        } else {
                            startReauth(ReauthBypassOption.SNOOZE, AuthParams.LEGACY_ACCOUNT)
                        }
                    } else {
                        MainActivity.logger.info("Re-authentication snoozed")
                        return@run false
                    }
                } else {
                    return@run false
                }
            } else {
                // The onboarding screen starts in a new task with the old task cleared, and every
                // option flag is off.
                MainActivity.logger.info("No login credentials, showing OnboardingActivity")
                val intent = Intent(this, OnboardingActivity::class.java)
                intent.putExtra("skip_to_login", false)
                intent.putExtra("show_location_info", false)
                intent.putExtra("purchase_on_finished", false)
                intent.putExtra("allow_back_to_exit", false)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            true
        } == true
        // Captured before the restore steps below, which read it for the behavior bundles.
        val bungle = savedState
        d4_2.u(this)?.mapBehavior?.run {
            isRoutingAvailable = this@MapFragment.isResumed
        }

        // The stash is cleared first so it is used once. The main behavior is installed before the
        // stashed one, and both get the current map view. A stashed main behavior stops after
        // receiving the map view.
        getMapViewModel().mapBehaviorRef?.apply {
            getMapViewModel().mapBehaviorRef = null
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                getLogger().warn("stashed behavior was destroyed, cannot restore")
            } else {
                // restore the main behavior first, then the stashed one
                val mainBehavior = d4_2.u(this@MapFragment)?.mapBehavior
                internalSetMapBehavior(mainBehavior)
                d4_2.u(this@MapFragment)?.mapView?.let { mapView ->
                    setMapView(mapView)
                    getLogger().trace("2: Resetting map view")
                    if (this == mainBehavior) {
                        return@apply
                    }
                    mainBehavior?.setMapView(mapView)
                }

                internalSetMapBehavior(this)

                if (bungle != null) {
                    // The bundle key is the stashed behavior's class simple name, matching the key
                    // written in onSaveInstanceState.
                    val restoreBundle: Bundle? = bungle.getBundle(javaClass.getSimpleName())
                    restoreBundle?.also {
                        onRestoreState(it)
                    }
                }
                onStart()
            }
        } ?: run {
            d4_2.u(this)?.mapBehavior?.also {
                if (bungle != null) {
                    bungle.getBundle(MainMapBehavior::class.java.simpleName)?.also { savedBundle ->
                        it.onRestoreState(savedBundle)
                    }
                }
            }
        }
        // Retries a resume that found no main behavior earlier.
        if (resumePending) {
            resumeBehaviors()
            resumePending = false
        }

        // The callback is delivered only once a main behavior exists; otherwise it keeps waiting.
        d4_2.u(this)?.mapBehavior?.let { behavior ->
            pendingCallback?.bindMap(behavior)
            pendingCallback = null
        }
    }

    /**
     * After a login or onboarding redirect, the next resume reinstalls behaviors fully and the
     * current ones are reset now.
     */
    override fun onStop() {
        if (needsBehaviorReset) {
            needsFullSetup = true
            deactivateBehavior()
            needsBehaviorReset = false
        }
        super.onStop()
    }

    /**
     * Ignored while the fragment is not added. Otherwise the plugins move to the current map view,
     * and the style events go to an initialized behavior.
     */
    override fun onStyleLoaded(style: Style) {
        if (!isAdded) {
            getLogger().warn("style loaded but MapFragment is not added")
            return
        }
        getLogger().trace("mapFragment onStyleLoaded")

        d4_2.u(this)?.run {
            val mapView = this.mapView
            val annot = customAnnotationPlugin
            annot.setMapView(mapView)
            val imgManager = globalStyleManager
            mapView?.mapboxMap?.getStyle(imgManager)
            val gestures = customGesturePlugin
            val lastMapView = gestures.mapView
            // Listeners come off the previous map view before going on the new one, so a repeated
            // load on the same view does not register them twice.
            lastMapView
                ?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")?.run {
                    removeOnMapClickListener(gestures)
                    removeOnMapLongClickListener(gestures)
                }

            gestures.mapView = mapView
            mapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")?.run {
                addOnMapClickListener(gestures)
                addOnMapLongClickListener(gestures)
            }
            // The map view must be non-null here; the !! throws otherwise.
            mapCamera.mapView = mapView!!
            val behavior = currentMapBehavior
            // An uninitialized behavior gets these events later from internalSetMapBehavior, which
            // checks for a loaded style itself.
            if (behavior != null && behavior.isInitialized) {
                dispatchMapEvent(MapEvent.SET_DATA_PROVIDERS, style)
                dispatchMapEvent(MapEvent.SET_VECTOR_OVERLAYS, style)
            } else {
                getLogger().trace("onStyleLoaded called before initial setup")
            }
            // A SecurityException from reportFullyDrawn is logged and does not stop style
            // handling.
            try {
                reportFullyDrawn()
            } catch (e: SecurityException) {
                getLogger().error("Security exception in onStyleLoaded", e)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs work queued before the view existed, exactly once.
        pendingRunnable?.run()
        pendingRunnable = null

        // Each toolbar state change reapplies insets to the toolbar and the behavior container.
        getMapViewModel().toolbarStateLiveData.observe(
            viewLifecycleOwner,
        ) {
            updateSplashOverlay()
        }

        val mapSourceVm = getMapViewModel()
        val imageView: View? = d4_2.u(this)?.findViewById<FrameLayout>(R.id.splash_overlay)

        // Only while the splash overlay is visible. The work runs in viewModelScope on the view
        // model's IO dispatcher, so it is not tied to this view.
        if (imageView != null && imageView.visibility == View.VISIBLE) {
            mapSourceVm.viewModelScope.launch(mapSourceVm.ioDispatcher) {
                mapSourceVm.persistTileTime(imageView)
            }
        }
    }
}
