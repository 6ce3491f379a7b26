/*
 * Hosts the main map screen and switches what the map shows between map behaviors. A single
 * MainMapBehavior is created once, when the view exists and the activity has a MapView, and at
 * most one other current behavior runs over it. A switch requested while the fragment is not
 * resumed is parked in pendingBehavior and applied later by applyPendingBehavior.
 * switchMapBehavior tears down the old behavior and runs numbered setup steps, and a behavior
 * throwing UseMainMapBehavior hands that step to the main behavior. Across recreation, a non-main
 * behavior is stashed in the application object and restored in onStart.
 */
package com.dalsatix.mapviews;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapbox.OnMapStyleLoaded;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MapBehavior;
import com.dalsatix.mapviews.behaviors.OnMainMapBehaviorReady;
import com.dalsatix.mapviews.behaviors.RouteSourceProvider;
import com.dalsatix.navigation.CustomToolbar;
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.uiUtil.SystemUiVisibilityHelper;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.SetOnce;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.slf4j.Logger;

import app.map.MapFragmentBase;
import app.bottomsheet.RoutePlanner;

@AndroidEntryPoint
public class MapFragment extends MapFragmentBase implements OnMapStyleLoaded {

    public static final Logger LOG = LogUtil.getLogger(MapFragment.class);
    /**
     * Set at most once, in onViewCreated; onStart, onSaveInstanceState and switchMapBehavior call
     * get() on it, so they expect it to be set by then.
     */
    public final SetOnce<MainMapBehavior> mainBehaviorHolder = new SetOnce<>();
    public MapBehavior currentBehavior;
    /**
     * Behavior requested while not resumed; applyPendingBehavior takes it in preference to
     * currentBehavior and clears it.
     */
    public MapBehavior pendingBehavior;
    public ViewGroup controlContainer;
    public ViewGroup progressIndicator;
    /**
     * Set when applyPendingBehavior ran before the main behavior existed, so that onStart retries
     * it.
     */
    public boolean mainBehaviorPending;
    public SystemUiVisibilityHelper systemUiHelper;
    public Handler backgroundHandler;
    /**
     * Runs once, at the end of onCreateView or in onResume once a behavior is applied, then is
     * cleared.
     */
    public Runnable createCompleteAction = null;
    /**
     * Only one waiting callback is kept; a second request before the main behavior is ready
     * replaces the first.
     */
    public OnMainMapBehaviorReady mainBehaviorReadyCallback;
    @Nullable
    public Bundle savedState;
    @Inject
    public GlobalStyleManager styleManager;
    @Inject
    public CustomAnnotationPlugin annotationPlugin;
    @Inject
    public CustomGesturePlugin gesturePlugin;
    @Inject
    public MapCamera mapCamera;
    @Inject
    public AnalyticsController analyticsController;
    @Inject
    public RouteTutorialController routeTutorialController;
    @Inject
    public SettingsController settingsController;
    @Inject
    public SettingsKeys settingsKeys;
    /**
     * Id of the drawer that was visible when a fullscreen behavior took over; the next
     * non-fullscreen behavior collapses that drawer again and clears the id.
     */
    public String drawerIdToRestore = null;
    /**
     * Result of navigateToFirstActivity in onStart; when true, onStop stops the behaviors and
     * forces the next switch to be a full one.
     */
    public boolean navigatedToFirstActivity = false;
    /**
     * While true, setMapBehavior and applyPendingBehavior run a full switchMapBehavior even for
     * the behavior already current. It is cleared as soon as a switch runs while resumed.
     */
    public boolean needsBehaviorSwitch = true;
    @Inject
    public MapApplication app;

    public void forceFetch() {
        mainBehaviorHolder.ifSet(mainMapBehavior -> { mainMapBehavior.forceFetch(); });
    }

    public Handler getBackgroundHandler() {
        return backgroundHandler;
    }

    @Nullable
    public MapBehavior getCurrentBehavior() {
        return currentBehavior;
    }

    /**
     * The view model is scoped to the edit-waypoint graph inside that drawer's nested
     * NavController, so it is shared with the drawer's screens. It is built with this fragment's
     * default factory and is null when there is no activity, drawer or controller.
     */
    public EditWaypointViewModel getEditWaypointViewModel() {
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            BottomSheetDrawerFragment editWaypointDrawer =
                    mainActivity.getBottomDrawerForNavGraphResId(
                            R.navigation.edit_waypoint_nav_graph);
            if (editWaypointDrawer != null) {
                NavController nestedController = editWaypointDrawer.getBottomSheetNavController();
                if (nestedController != null) {
                    return new ViewModelProvider(
                                    nestedController.getViewModelStoreOwner(
                                            R.id.edit_waypoint_nav_graph),
                                    getDefaultViewModelProviderFactory())
                            .get(EditWaypointViewModel.class);
                }
            }
        }
        return null;
    }

    @Nullable
    public MainMapBehavior getMainBehavior() {
        return mainBehaviorHolder.getOrNull();
    }

    /**
     * Calls back at once if the main behavior exists; otherwise onStart delivers it.
     */
    public void getMainBehaviorAsync(OnMainMapBehaviorReady onMainMapBehaviorReady) {
        if (mainBehaviorHolder.isSet()) {
            onMainMapBehaviorReady.onMainMapBehaviorReady(mainBehaviorHolder.get());
        } else {
            mainBehaviorReadyCallback = onMainMapBehaviorReady;
        }
    }

    public SaveAndDownloadViewModel getSaveAndDownloadViewModel() {
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            BottomSheetDrawerFragment saveAndDownloadDrawer =
                    mainActivity.getBottomDrawerForNavGraphResId(
                            R.navigation.save_and_download_nav_graph);
            if (saveAndDownloadDrawer != null) {
                NavController nestedController = saveAndDownloadDrawer.getBottomSheetNavController();
                if (nestedController != null) {
                    // Unlike the edit-waypoint lookup, no factory is passed, so the store owner's
                    // default factory builds the view model.
                    return new ViewModelProvider(
                                    nestedController.getViewModelStoreOwner(
                                            R.id.save_and_download_nav_graph))
                            .get(SaveAndDownloadViewModel.class);
                }
            }
        }
        return null;
    }

    /**
     * Steps 1 to 5 set up controls, gestures, location, layers and the listener, step 6 unloads
     * the style, and steps 7 and 8 need a loaded style. A number not listed does nothing.
     * UseMainMapBehavior propagates to runBehaviorStepWithFallback.
     */
    public final void runBehaviorStep(MapBehavior behavior, int step, Style style)
            throws MapBehavior.UseMainMapBehavior {
        // step 0 stands for a missing step
        if (step == 0) {
            throw new NullPointerException();
        }
        switch (step) {
            case 1 -> behavior.setControls();
            case 2 -> behavior.setGestures();
            case 3 -> behavior.setLocation();
            case 4 -> behavior.setLayers();
            case 5 -> behavior.setEventListener();
            case 6 -> {
                if (getActivity() != null) {
                    // Step 6 ignores the style argument and unloads whatever style the activity's
                    // map currently holds.
                    behavior.onUnloadStyle(
                            ((MainActivity) getActivity()).getMapView().getMapboxMap().getStyle());
                }
            }
            case 7 -> behavior.setDataProviders(style);
            case 8 -> behavior.setVectorOverlays(style);
        }
    }

    public void hideProgressIndicator() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
    }

    public int layout() {
        return R.layout.map_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savedState = savedInstanceState;
        LOG.trace("MapFragment.onCreate()");

        // Creates the background thread only when none exists; onDestroy quits its looper and
        // nulls the handler, so the next onCreate starts a new thread.
        if (backgroundHandler == null) {
            final HandlerThread historyWorkThread = new HandlerThread("MainMap Background handler");
            historyWorkThread.start();
            backgroundHandler = new Handler(historyWorkThread.getLooper());
        }

        systemUiHelper = new SystemUiVisibilityHelper(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Returns this for chaining; the action waits for the next onCreateView, or for an onResume
     * that has a view and a behavior.
     */
    public MapFragment onCreateComplete(Runnable createCompleteAction) {
        this.createCompleteAction = createCompleteAction;
        return this;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LOG.trace("MapFragment.onCreateView()");

        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // A saved state means the fragment was recreated, so it registers itself with the
            // activity as the main map again.
            if (savedInstanceState != null) {
                mainActivity.setMainMap(this);
            }
            if (!mainActivity.isTablet()) {
                View toolbar = mainActivity.getMainToolbar(); // only hide toolbar on phone
                if (toolbar != null) {
                    toolbar.setVisibility(View.GONE);
                }
            }
        }

        // A new view has a new control container, so the next apply must do a full switch and
        // rebind the controls rather than only resume.
        mainBehaviorPending = false;
        needsBehaviorSwitch = true;

        ViewGroup root = (ViewGroup) inflater
                .inflate(layout(), container, false);
        controlContainer = root.findViewById(R.id.controlContainer);
        progressIndicator = root.findViewById(R.id.map_progress_indicator);

        // Runs before the view is returned, and so before onViewCreated creates the main behavior.
        runCreateCompleteAction();
        return root;
    }

    @Override
    public void onDestroyView() {
        // The overlay behavior is stopped before the main one; nothing is stopped if the main
        // behavior never existed.
        MainMapBehavior main = mainBehaviorHolder.getOrNull();
        if (main != null) {
            MapBehavior individual = getCurrentBehavior();
            if (individual != null && individual != main) {
                individual.stop();
            }
            main.stop();
        }

        progressIndicator = null;

        if (controlContainer != null) {
            controlContainer.removeAllViews();
            controlContainer = null;
        }

        // reset the activity to its original state
        setToolbarState(null);
        MainActivity mActivity = (MainActivity) getActivity();
        if (mActivity != null) {
            View toolbar = mActivity.getMainToolbar();
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
            // Restores the themed status bar colour, undoing the transparent colour a behavior may
            // have set in switchMapBehavior.
            Window window = mActivity.getWindow();
            if (window != null) {
                window.setStatusBarColor(
                        UIUtils.getThemedColor(mActivity, android.R.attr.statusBarColor));
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LOG.trace("MapFragment.onPause {}", currentBehavior);
        if (currentBehavior != null) {
            currentBehavior.onPause();
            // An overlay behavior runs on top of the main one, so both are paused; get() expects
            // the main behavior to exist whenever any behavior is current.
            if (currentBehavior != mainBehaviorHolder.getOrNull()) {
                mainBehaviorHolder.get().onPause();
            }
        }
        LOG.trace("MapFragment.onPause complete");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsController.trackScreen("Map Fragment");
        LOG.trace("onResume");
        // Applies whatever was parked while the fragment was not resumed, or resumes the current
        // behavior.
        applyPendingBehavior();
        // An action parked by runWhenMapFragmentReady while the view existed but no behavior was
        // applied yet (a link handled at the first start, before this first resume) runs now that
        // the behavior is applied; no later onCreateView would run it.
        if (getView() != null && getCurrentBehavior() != null) {
            runCreateCompleteAction();
        }
        LOG.trace("onResume complete");
    }

    /** Runs the action parked by runWhenMapFragmentReady, if any, once. */
    private void runCreateCompleteAction() {
        if (createCompleteAction != null) {
            createCompleteAction.run();
            createCompleteAction = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A non-main behavior saves its state, is stopped and is stashed in the application object
        // so that the recreated fragment's onStart can bring it back. The main behavior then
        // writes into the same bundle.
        if (currentBehavior != null && mainBehaviorHolder.isSet()) {
            if (currentBehavior != mainBehaviorHolder.get()) {
                currentBehavior.saveInstanceState(outState);
                currentBehavior.onStop();
                app.setStashedBehavior(currentBehavior);
            }
            mainBehaviorHolder.get().saveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            navigatedToFirstActivity =
                    ((MainActivity) getActivity()).navigateToFirstActivity();
        }
        Bundle savedInstanceState = this.savedState;
        // The main behavior should monitor location only while the fragment is resumed, which
        // applyPendingBehavior sets again on resume.
        mainBehaviorHolder.get().shouldMonitorLocation = isResumed();
        MapBehavior stashed = app.getStashedBehavior();
        if (stashed != null) {
            app.setStashedBehavior(null);
            // The fragment is not resumed during onStart, so each switchMapBehavior call only
            // parks its argument. The stashed behavior is parked last, ends as pendingBehavior,
            // and onResume applies it.
            switchMapBehavior(mainBehaviorHolder.get());
            if (getActivity() != null) {
                MapView mapView = ((MainActivity) getActivity()).getMapView();
                // The stashed behavior outlived the old activity, so it is rebound to the new
                // activity's MapView.
                stashed.updateMapView(mapView);
            }
            switchMapBehavior(stashed);
            stashed.restoreInstanceState(savedInstanceState);
            // A full switch in onResume runs onCreate itself.
            if (!needsBehaviorSwitch) {
                stashed.onCreate();
            }
        } else {
            mainBehaviorHolder.get().restoreInstanceState(savedInstanceState);
        }
        // The main behavior may have been missing when applyPendingBehavior last ran;
        // onViewCreated has had a chance to create it since.
        if (mainBehaviorPending) {
            applyPendingBehavior();
        }
        if (mainBehaviorReadyCallback != null) {
            mainBehaviorReadyCallback.onMainMapBehaviorReady(mainBehaviorHolder.get());
            mainBehaviorReadyCallback = null;
        }
        // Dropping the bundle stops a later onStart from restoring the same state twice.
        if (this.savedState != null) {
            this.savedState = null;
        }
    }

    @Override
    public void onStop() {
        // Behaviors are torn down on stop only after navigating to the first activity; a plain
        // stop leaves them running.
        if (navigatedToFirstActivity) {
            needsBehaviorSwitch = true;
            MainMapBehavior main = mainBehaviorHolder.getOrNull();
            if (main != null) {
                MapBehavior individual = getCurrentBehavior();
                if (individual != null && individual != main) {
                    individual.stop();
                }
                main.stop();
            }
            navigatedToFirstActivity = false;
        }

        super.onStop();
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        try {
            if (getActivity() != null) {
                MapView mapView = ((MainActivity) getActivity()).getMapView();
                annotationPlugin.setMapView(mapView);
                styleManager.setMapView(mapView);
                gesturePlugin.setMapView(mapView);
                mapCamera.setMapView(mapView);
            }
            // A newly loaded style has none of the behavior's sources or overlays, so steps 7 and
            // 8 run again for a started behavior.
            if (currentBehavior != null && currentBehavior.isStarted()) {
                runBehaviorStepWithFallback(7, style);
                runBehaviorStepWithFallback(8, style);
            }
        } catch (Exception e) {
            // The error is logged and reported, and the return skips reportFullyDrawn.
            LOG.error("Exception in onStyleLoaded", e);
            LogUtil.crashLibrary(e);
            return;
        }

        // Any failure here, including a null activity, is ignored.
        try {
            ((MainActivity) getActivity()).reportFullyDrawn();
        } catch (Exception ignore) {}
    }

    @Override
    public void onStyleLoading(@Nullable MapStyle activeStyle) {
        if (currentBehavior != null && currentBehavior.isStarted()) {
            // Step 6 reads the outgoing style from the map itself, so no style is passed.
            runBehaviorStepWithFallback(6, null);
        }
        // The main behavior loads interaction layers for the incoming style even while another
        // behavior is current.
        mainBehaviorHolder.ifSet(mainMapBehavior -> { mainMapBehavior.loadInteractionLayers(activeStyle); });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity has no MapView yet, the main behavior stays unset, and
        // applyPendingBehavior sets mainBehaviorPending until onStart retries.
        if (!mainBehaviorHolder.isSet()) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null && activity.getMapView() != null) {
                mainBehaviorHolder.setOnce(new MainMapBehavior(activity.getMapView(), activity));
            }
        }
    }

    public void setFullscreen(boolean fullscreen) {
        MainActivity mActivity = (MainActivity) getActivity();
        if (mActivity != null) {
            mActivity.setFullscreen(fullscreen);
            // Only phones change the system UI; on a tablet only the activity is told.
            if (!mActivity.isTablet()) {
                if (fullscreen) {
                    systemUiHelper.enterFullscreen(mActivity);
                } else {
                    systemUiHelper.exitFullscreen(mActivity);
                }
            }
        }
    }

    public void setMapBehavior(MapBehavior newBehavior) {
        // Skips only when the same behavior is requested and no full switch is forced.
        if (currentBehavior == newBehavior && !needsBehaviorSwitch) {
            LOG.trace("setMapBehavior: already set to {}", newBehavior);
        } else {
            switchMapBehavior(newBehavior);
        }
    }

    public void showMainMapBehavior() {
        if (mainBehaviorHolder.isSet()) {
            setMapBehavior(mainBehaviorHolder.get());
        } else {
            LOG.error("Tried to show main map behavior before it was ready.");
        }
    }

    /**
     * Hands a behavior's title bar to the main toolbar (CustomToolbar's behavior row); null clears
     * it. On a phone the toolbar, hidden under the map, shows only while a title bar is set.
     */
    public void setToolbarState(@Nullable RoutePlanner planner) {
        MainActivity activity = (MainActivity) getActivity();
        Toolbar toolbar = activity == null ? null : activity.getMainToolbar();
        if (!(toolbar instanceof CustomToolbar)) {
            return;
        }
        ((CustomToolbar) toolbar).setRoutePlanner(planner);
        // On a tablet the toolbar's visibility is left unchanged.
        if (!activity.isTablet()) {
            toolbar.setVisibility(planner != null ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgressIndicator() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
    }

    public final void applyPendingBehavior() {
        // Without the main behavior nothing can be applied, so onStart retries later.
        if (!mainBehaviorHolder.isSet()) {
            mainBehaviorPending = true;
            return;
        }
        // determine if the main map should monitor location when resumed
        mainBehaviorHolder.get().shouldMonitorLocation = isResumed();
        // get the proper mapBehavior to apply
        MapBehavior behaviorToStart =
                pendingBehavior == null ? currentBehavior : pendingBehavior;
        pendingBehavior = null;
        if (behaviorToStart != null) {
            MainMapBehavior main = mainBehaviorHolder.getOrNull();
            // An overlay behavior that keeps the main map's overlays needs the main behavior
            // started and resumed beneath it.
            if (main != null
                    && behaviorToStart != main
                    && !behaviorToStart.shouldClearMainMapOverlaysBeforeShowing()) {
                if (!main.isStarted()) {
                    main.start();
                }
                main.onResume();
            }
            // Without a full switch, the behavior is only resumed. One that leaves its resume to
            // the main behavior (MeasureBehavior, brought back from the stash) throws, as it does at
            // the end of switchMapBehavior.
            if (needsBehaviorSwitch) {
                switchMapBehavior(behaviorToStart);
            } else {
                try {
                    behaviorToStart.onResume();
                } catch (MapBehavior.UseMainMapBehavior e) {
                    LOG.trace("{} leaves its resume to the main behavior", behaviorToStart);
                }
            }
        } else {
            // needs default behavior
            switchMapBehavior(getMainBehavior());
        }
    }

    public final void runBehaviorStepWithFallback(int step, Style style) {
        // A step may be delegated to the main behavior, but the main behavior must not delegate
        // again, which would end in an IllegalStateException.
        Preconditions.checkNotNull(currentBehavior);
        try {
            runBehaviorStep(currentBehavior, step, style);
        } catch (MapBehavior.UseMainMapBehavior e) {
            try {
                runBehaviorStep(mainBehaviorHolder.get(), step, style);
            } catch (MapBehavior.UseMainMapBehavior e2) {
                throw new IllegalStateException("mainMapBehavior must not throw UseMainMapBehavior.");
            }
        }
    }

    public final void switchMapBehavior(MapBehavior newBehavior) {
        Preconditions.checkNotNull(newBehavior, "Tried to set a null map behavior");
        // When not resumed, the behavior is parked and needsBehaviorSwitch stays as it was, so
        // applyPendingBehavior does the full switch later.
        if (!isResumed()) {
            pendingBehavior = newBehavior;
            return;
        }
        LOG.trace("Setting behavior to {}", newBehavior);

        needsBehaviorSwitch = false;
        newBehavior.setControlContainer(controlContainer);

        // Tear down the previous behavior; if it is the MainMapBehavior, it may still need to be paused and stopped.
        MainMapBehavior initialMainBehavior = mainBehaviorHolder.get();
        // True when leaving the main behavior or no behavior at all. When leaving another
        // behavior, it takes that old behavior's flag and decides whether the new one is started
        // and resumed here.
        boolean needsClearAndPause = true;
        if (currentBehavior != null) {
            if (currentBehavior != initialMainBehavior) {
                // A non-main behavior is fully torn down, and any stashed copy is cleared.
                app.setStashedBehavior(null);
                currentBehavior.onPause();
                currentBehavior.stop();
                currentBehavior.onDestroy();
                needsClearAndPause = currentBehavior.shouldClearMainMapOverlaysBeforeShowing();
            } else {
                // Leaving the main behavior for another ends its location lock. The main behavior
                // is paused and stopped only when the new behavior clears the main map's overlays.
                if (newBehavior != initialMainBehavior) {
                    initialMainBehavior.breakLocationLockMode();
                }
                if (newBehavior.shouldClearMainMapOverlaysBeforeShowing()) {
                    if (initialMainBehavior.isResumed()) {
                        initialMainBehavior.onPause();
                    }
                    if (initialMainBehavior.isStarted()) {
                        initialMainBehavior.stop();
                    }
                }
            }
        }
        currentBehavior = newBehavior;
        currentBehavior.onCreate();

        MainActivity mActivity = (MainActivity) getActivity();

        try {
            if (needsClearAndPause && currentBehavior != null) {
                currentBehavior.start();
            }

            runBehaviorStepWithFallback(1, null);
            runBehaviorStepWithFallback(2, null);
            runBehaviorStepWithFallback(3, null);
            runBehaviorStepWithFallback(4, null);
            runBehaviorStepWithFallback(5, null);
            // Steps 1 to 5 still run without an activity, but this return also skips the style
            // steps, the window updates and the tablet sidebar check.
            if (mActivity == null) {
                LOG.error("error with setMapBehavior");
                return;
            }
            Style style = mActivity.getMapView().getMapboxMap().getStyle();
            // Steps 7 and 8 run only if a style is already loaded; otherwise onStyleLoaded runs
            // them when one arrives.
            if (style != null) {
                runBehaviorStepWithFallback(7, style);
                runBehaviorStepWithFallback(8, style);
            }

            if (!currentBehavior.useTransparentStatusBar()) {
                int statusBarColor =
                        UIUtils.getThemedColor(mActivity, android.R.attr.statusBarColor);
                mActivity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            mActivity.setFullscreen(currentBehavior.wantsFullscreenLayout());
            // For example, if drawer "d" was peeking when a fullscreen behavior started, its id is
            // kept and all drawers hide. The next non-fullscreen behavior collapses "d" and clears
            // the id.
            if (currentBehavior.wantsFullscreenLayout()) {
                BottomSheetDrawerFragment peekingDrawer =
                        mActivity.getVisibleBottomDrawer();
                if (peekingDrawer != null) {
                    drawerIdToRestore = peekingDrawer.getDrawerId2();
                }
                mActivity.hideAllDrawers(false);
            } else if (drawerIdToRestore != null) {
                BottomSheetDrawerFragment drawer =
                        mActivity.getBottomDrawerForId(drawerIdToRestore);
                drawerIdToRestore = null;
                if (drawer != null) {
                    drawer.collapse();
                }
            }

            // A behavior with a title bar (route, area, crop, measure, download ...) shows it in
            // the main toolbar; any other behavior clears it.
            setToolbarState(currentBehavior instanceof RouteSourceProvider
                    ? ((RouteSourceProvider) currentBehavior).getRoutePlanner() : null);

            // When the main behavior keeps running underneath, the new behavior is not resumed
            // here; switching back to the main behavior instead reapplies its location mode.
            if (needsClearAndPause) {
                currentBehavior.onResume();
            } else if (newBehavior == mainBehaviorHolder.get()) {
                mainBehaviorHolder.get().applyLocationMode();
                // The save-route prompt appears only when the route tutorial is not marked as
                // shown and its progress is at SAVE_ROUTE_PROMPT; a tablet opens the sidebar
                // instead.
                if (!settingsController.getBoolean(
                                settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN(), false)
                        && routeTutorialController.getTutorialProgress()
                                == RouteTutorialController.RouteTutorialPrompt.SAVE_ROUTE_PROMPT) {
                    if (mActivity.isTablet()) {
                        mActivity.showTabletSidebar();
                    } else {
                        mainBehaviorHolder.get().showTapSavedPrompt();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported and swallowed, and currentBehavior stays set to the new
            // behavior.
            LogUtil.crashLibrary(e);
            LOG.error("Error in internalMapBehavior", e);
        }
        // On a tablet in portrait, hide the sidebar when a non-main map behavior is set.
        if (mActivity != null
                && mActivity.isTablet()
                && this.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT
                && newBehavior != mainBehaviorHolder.get()) {
            mActivity.hideTabletSidebar();
        }
    }
}
