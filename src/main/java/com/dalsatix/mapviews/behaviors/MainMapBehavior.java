/*
 * Runs the main map screen: it builds the overlay controls, registers the map gesture, camera,
 * compass and settings listeners, and follows the device location and compass according to a
 * locate mode. Map taps and long presses go to the configured tap action, to tap disambiguation,
 * or to a switch to another map behavior such as route planning, measuring or waypoint marking. A
 * fixed list of geometry data providers is created on start, added to an active list when a style
 * is set, resumed and paused with the screen, refreshed through a throttled invalidate, and
 * stopped when the style unloads or the behavior stops. A guidance polyline from the device
 * location to the routing destination is drawn once the style has an annotation manager; requests
 * made earlier are parked in a pending flag and replayed then.
 */
package com.dalsatix.mapviews.behaviors;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.EvictingQueue;
import com.google.common.collect.ImmutableList;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.plugin.annotation.AnnotationConfig;
import com.mapbox.maps.plugin.compass.OnCompassClickListener;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.camera.CameraController;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.elements.ElementType;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CompassListener;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.gps.LocationListener;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider;
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler;
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.overlays.StripCompassView;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.saveObjectFragments.UserSaveableObjectType;
import com.dalsatix.search.MarkerCategory;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.SettingsConstants;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.statViews.MapStatContainer;
import com.dalsatix.statViews.RecordingControlStat;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.subviews.EnterNameDialog;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.uiUtil.ExpandFromBottomAnimator;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.CollectionUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.ItlyEventSource;
import com.dalsatix.util.LogUtil;

import dagger.hilt.android.scopes.ActivityScoped;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Pair;

import ly.iterative.itly.MarkWaypoint;
import ly.iterative.itly.OpenDisambiguationDrawer;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import app.maneuver.RouteBuilderPaywall;
import app.ui2.DrawerSize;
import app.webview.MeasureBehaviorFactory;
import unnamed.ActionRunnable;
import unnamed.ClickActionListener;
import unnamed.ClickListener;
import unnamed.TwoArgDispatchRunnable;
import unnamed.EditingRunnable;
import unnamed.LiveDataObserver;
import unnamed.LocateMode;
import unnamed.LongClickAction;
import unnamed.LongClickHandler;
import unnamed.MainMapActionRunnable;
import unnamed.MainMapLocationListener;
import unnamed.MainMapRunnable;
import unnamed.MapActionRunnable;
import search.convert.ValidityPredicate;
import mapsource.slider.MapSourceMapper;
import unnamed.StyleLayerOrderComparator;
import unnamed.SwitchCallback;
import unnamed.TutorialLocationListener;
import unnamed.TutorialPromptObserver;
import unnamed.ViewLayoutListener;

/**
 * The map, compass, camera, location and preference callbacks declared here are registered in
 * setEventListener and applyLocationMode and removed in cleanupEventListeners, applyLocationMode
 * and onPause. The compass listener is attached only while the locate mode is HEADING, and this
 * object's location listener only in LOCK or HEADING. Several overrides call the parent step first
 * and then add this screen's work, so changes to the order of those calls affect what the parent
 * sees.
 */
@ActivityScoped
public class MainMapBehavior extends MapBehavior
        implements CompassListener,
                OnCompassClickListener,
                LocationListener,
                EnterNameDialog.NameDialogListener,
                OnCameraChangeListener,
                OnMapClickListener,
                OnMapLongClickListener,
                SharedPreferences.OnSharedPreferenceChangeListener {

    public static final Logger logger = LogUtil.getLogger(MainMapBehavior.class);

    /**
     * Taken from the map fragment on the first resume that finds it null. The throttled provider
     * refresh and the delayed heading task are posted on it; both are skipped while it is still
     * null.
     */
    public Handler backgroundHandler;
    /**
     * Holds at most the 50 most recently added values; adding a 51st evicts the oldest.
     */
    public final EvictingQueue<Integer> recentItems = EvictingQueue.create(50);

    /*
     * Live data for the scrubbed point on the elevation profile.
     */
    public final MutableLiveData<Point> scrubbedElevationPoint = new MutableLiveData<>();

    /*
     * Live data for the draggable point on the elevation profile.
     */
    public final MutableLiveData<Point> draggableElevationPoint = new MutableLiveData<>();

    /**
     * All injected members are filled by the activity subcomponent in the constructor and filled
     * again in updateMapView when the map view changes.
     */
    public @Inject AnalyticsController analyticsController;
    public @Inject CameraController cameraController;
    public @Inject GlobalMobilePropertyGroup globalMobilePropertyGroup;
    public @Inject TemporaryMapItemRepository temporaryMapItemRepository;
    public @Inject SettingsKeys settingsKeys;
    public @Inject CompassProvider compassProvider;
    public @Inject CustomGpsProvider gpsProvider;
    public @Inject CustomAnnotationPlugin customAnnotationPlugin;
    public @Inject MapStyleManager mapStyleManager;
    public @Inject MapApplication app;
    public @Inject LocationRequestManager locationRequestManager;
    public @Inject MapStyleUtils mapStyleUtils;
    public @Inject MapSourceController mapSourceController;
    public @Inject RoutingController routingController;
    public @Inject TrackRecordingController trackRecordingController;
    public @Inject LocationsProviderUtils locationsProviderUtils;
    public @Inject SubscriptionController subscriptionController;
    public @Inject RouteTutorialController routeTutorialController;
    public @Inject TrackTutorialController trackTutorialController;
    public @Inject GaiaCloudController gaiaCloudController;
    public @Inject AccountController accountController;
    public @Inject DeviceUtils deviceUtils;
    public @Inject MapContextPropertyGroup mapContextPropertyGroup;
    public @Inject MapPacksFeature mapPacksFeature;
    public @Inject MapsProviderUtils mapsProviderUtils;
    public @Inject ThreadPoolExecutors threadPoolExecutors;

    public @Inject MapInteractionController mapInteractionController;
    public @Inject MapStyleInteractionHandler mapStyleInteractionHandler;
    public @Inject SponsoredRouteInteractionHandler sponsoredRouteInteractionHandler;
    public @Inject MeasureBehaviorFactory measureBehaviorFactory;
    public @Inject RouteBuilderPaywall measureToolEnabler;

    /**
     * Starts at SHOW, falls back to SHOW when the saved state has no usable value, and is stepped
     * through the enum order by cycleLocateMode. applyLocationMode turns the current value into
     * gesture settings, listeners and the locate button icon.
     */
    public LocateMode locateMode = LocateMode.SHOW;
    /**
     * Counts consecutive heading-mode location updates that left the camera bearing unchanged;
     * once it exceeds five, the next update applies the course and the count starts again at zero.
     */
    public int stableBearingCount;
    /**
     * True only when the compass setting is on and the device has a compass sensor; onResume
     * starts the strip compass only while this holds.
     */
    public boolean compassVisible = true;

    /**
     * These view references are looked up from the inflated overlay in setControls, so they stay
     * null until that runs; the stats views are read through the getters below.
     */
    public ImageView statsViewIndicator;
    public LinearLayout statsView;
    public RelativeLayout mapOverlayRoot;
    public ViewGroup statsViewContainer;

    public StripCompassView stripCompassView;

    public ViewGroup addButtonMenu;
    public FloatingActionButton locateButton;
    public FloatingActionButton mapLayersButton;
    public ImageButton infoButton;
    public FloatingActionButton addButton;
    public FloatingActionButton homeSearchButton;
    public FloatingActionButton fullscreenButton;
    public TextView fpsLabel;

    public Toolbar mainToolbar;
    /**
     * Keeps the "acquiring location" toast to a single showing per behavior instance; it is only
     * ever set to true here.
     */
    public boolean acquiringLocationToastShown = false;

    /**
     * Gates the strip compass and the locate mode setup on resume and the compass in
     * updateCompassVisibility; it starts true and no method here changes it.
     */
    public boolean shouldMonitorLocation = true;
    /**
     * Its visible height, together with the toolbar's, forms the top inset in getOverlayEdgeInsets
     * and the top offset of the focal point in applyLocationMode. onDestroy sets it back to null.
     */
    public ViewGroup statBarContainer = null;

    /**
     * Pending values for the waypoint name dialog: saveButtonAction reads them, save and cancel
     * clear them, and they survive rotation through the saved instance state.
     */
    public Location waypointLocation = null;
    public String waypointName = null;
    /**
     * Set by invalidateLayers and handed to setStyles on the next setLayers, which then clears it,
     * so several invalidations between two layer passes cause a single forced style pass.
     */
    public boolean stylesDirty = false;
    /**
     * Time of the last immediate provider refresh; invalidateDataProviders measures its throttle
     * window from this value, and a resume resets it to 0 so the first refresh is immediate.
     */
    public long lastFetchTimeMs = 0L;
    /**
     * True while a delayed refresh is posted, so calls inside the throttle window post at most one
     * task.
     */
    public boolean fetchScheduled = false;
    /** Size of the bottom drawer that covers the map; getOverlayEdgeInsets keeps it clear. */
    private DrawerSize paddingBottomDrawer = new DrawerSize(0, 0);

    /**
     * Saved and restored with the instance state; drives the control visibility in
     * updateFullscreenState and the answers of wantsFullscreenLayout and isTerrainEnabled.
     */
    public boolean fullscreen = false;

    public TextView zoomLabel;
    public View scaleView;
    public MapStatContainer mapStatContainer;
    public @Inject MyLocationDataProvider myLocationDataProvider;
    public @Inject KnownRouteDataProvider knownRouteDataProvider;
    public @Inject TrackDataProvider trackDataProvider;
    public @Inject RouteDataProvider routeDataProvider;
    public @Inject WaypointDataProvider waypointDataProvider;
    public @Inject PublicTrackDataProvider publicTrackDataProvider;
    public @Inject ActiveTrackDataProvider activeTrackDataProvider;
    public @Inject TemporaryTrackDataProvider temporaryTrackDataProvider;
    public @Inject AreaDataProvider areaDataProvider;
    /**
     * Fixed order: providers are created, started and asked for style sources in this order, and
     * the first entry's base layer is the anchor below which annotations are placed in
     * setVectorOverlays.
     */
    public final ImmutableList<GeometryDataProvider> dataProviders;
    /**
     * The providers that have been started for the current style. An empty list means none are
     * started, which is what setDataProviders checks before starting them all; stopDataProviders
     * empties it again. Access is guarded by synchronized(this).
     */
    public final ArrayList<GeometryDataProvider> activeProviders;
    /**
     * The delayed task posted in heading mode; kept so a later mode change can remove it from the
     * handler before it runs.
     */
    public MainMapRunnable headingRunnable;

    /**
     * When true, updateGuidancePolyline returns at once. guidancePending is set when a guidance
     * update is asked for before the annotation manager exists and is replayed from
     * setVectorOverlays.
     */
    public boolean guidanceUpdating;
    public boolean guidancePending;
    /**
     * The guidance polyline annotation; null means none is drawn, so the next update creates one
     * instead of moving it.
     */
    public CustomPolylineAnnotationOptions guidanceOptions;
    public CustomPolylineAnnotationManager polylineAnnotationManager;
    /**
     * Camera targets stored by zoomToBounds and zoomToPoint and consumed by setLocation(); bounds
     * win when both are set, and the point then stays pending.
     */
    public CoordinateBounds pendingBounds;
    public Point pendingPoint;
    public double pendingZoom;
    /**
     * guideOrigin is taken from the GPS only while null and then kept; guideDestination comes from
     * the routing controller on resume. Both must be set before a guidance line is drawn.
     */
    public Location guideOrigin;
    public Location guideDestination;
    /**
     * Must be true for shouldUseHeadingForLocation to pick the GPS course over the compass.
     */
    public boolean useHeadingBearing;
    /**
     * Observes the arrow course setting only while in heading mode; applyLocationMode and onPause
     * remove it.
     */
    public final LiveDataObserver arrowCourseObserver = new LiveDataObserver(this, 0);
    /**
     * Registered on resume whenever the routing guide mode is above -1 and removed on pause,
     * separately from this object's own location listener.
     */
    public final MainMapLocationListener locationListener = new MainMapLocationListener(this);
    public final RoutingListener routingListener = new RoutingListener(this);
    /**
     * Raw live data for the arrow course setting; null until heading mode is applied for the first
     * time.
     */
    public LiveData arrowCourseLiveData;
    /**
     * Receives the current style when providers start and null on pause, and is attached to the
     * map only between resume and pause.
     */
    public final StyleImageMissingListener styleImageMissingListener;
    /**
     * Filled and sorted by style layer order in setVectorOverlays. While null or empty, tap
     * disambiguation logs a warning and leaves the tap unconsumed.
     */
    public List<String> interactionLayerIds;

    public MainMapBehavior(final MapView mapView, MainActivity parentActivity) {
        super(mapView);
        // Injection must run first: the listener below reads mapStyleUtils and app, and Guava's
        // ImmutableList.of throws on a null element, so building the provider list before
        // injection would fail.
        MapApplication.mainActivitySubcomponent(parentActivity).inject(this);
        styleImageMissingListener =
                new StyleImageMissingListener(
                        mapView, mapStyleUtils, app.getThemedContext());
        // The gesture manager runs this task when a gesture should end location following.
        mapGesturesManager.setBreakLocationRunnable(new MainMapRunnable(this, 0));

        dataProviders = ImmutableList.of(areaDataProvider,
           knownRouteDataProvider,
           trackDataProvider,
           routeDataProvider,
           temporaryTrackDataProvider,
           waypointDataProvider,
           publicTrackDataProvider,
           activeTrackDataProvider,
           myLocationDataProvider);
        // Sized to the provider count, since at most every provider is active at once.
        activeProviders = new ArrayList<>(dataProviders.size());
    }

    public DrawerSize getPaddingBottomDrawer() {
        return paddingBottomDrawer;
    }

    public void setPaddingBottomDrawer(DrawerSize paddingBottomDrawer) {
        this.paddingBottomDrawer = paddingBottomDrawer;
    }

    /**
     * Builds the map insets as top = visible toolbar height plus visible stat bar height, left =
     * drawer width, bottom = drawer height, right = 0. For example a 56 px toolbar, a 40 px stat
     * bar and a drawer of width 0 and height 300 give insets of 96, 0, 300, 0.
     */
    @NotNull
    @Override
    public EdgeInsets getOverlayEdgeInsets() {
        int toolbarHeight = getVisibleHeight(mainToolbar);
        int statsHeight = getVisibleHeight(statBarContainer);
        double drawerWidth = getPaddingBottomDrawer().width;
        double drawerHeight = getPaddingBottomDrawer().height;
        return new EdgeInsets(toolbarHeight + statsHeight, drawerWidth, drawerHeight, 0);
    }

    @Override
    public void saveButtonAction(EnterNameDialog nameDialog) {
        Waypoint location = new Waypoint();
        if (waypointLocation != null) {
            location.setLocation(waypointLocation);
        } else {
            final Location deviceLoc = gpsProvider.getLocation();
            if (deviceLoc != null) {
                location.setLocation(deviceLoc);
            } else {
                UIUtils.showDefaultToast(nameDialog.getActivity(), R.string.location_error);
                return;
            }
        }
        location.setName(
                waypointName != null ? waypointName : Waypoint.getDefaultName());
        long trackId = trackRecordingController.getRecordingTrackId();
        if (trackId > -1) {
            location.setTrackId(trackId);
        }
        if (nameDialog.getTitle() != null && nameDialog.getTitle().length() > 0) {
            location.setName(nameDialog.getTitle());
        }
        if (nameDialog.getNotes() != null) {
            location.setNotes(nameDialog.getNotes());
        }
        // After saving, the providers are refreshed so the new waypoint appears, and the pending
        // values are cleared so the next dialog starts empty.
        location.save(true, true);
        UIUtils.showDefaultToast(nameDialog.getActivity(), R.string.toast_waypoint_created);

        invalidateDataProviders();

        waypointLocation = null;
        waypointName = null;
    }

    @Override
    public void cancelButtonAction(EnterNameDialog nameDialog) {
        waypointLocation = null;
        waypointName = null;
    }

    /**
     * In fullscreen the map controls are hidden; an open add menu is collapsed with its animation
     * and a completion task instead of hiding the add button at once. Leaving fullscreen shows the
     * controls again, except the home search button on tablets, and tells the map fragment in both
     * directions.
     */
    public final void updateFullscreenState() {
        MainActivity mainActivity = app.getMainActivity();
        if (fullscreen) {
            fullscreenButton.setImageResource(R.drawable.topbar_contract);
            setTerrainToggleVisibility(View.GONE);
            locateButton.setVisibility(View.GONE);
            mapLayersButton.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
            homeSearchButton.setVisibility(View.GONE);
            if (addButtonMenu.getVisibility() == View.VISIBLE) {
                this.toggleAddButtonMenu(new MainMapRunnable(this, 6));
            } else {
                addButton.setVisibility(View.GONE);
            }
            mainActivity.getMapFragment().setFullscreen(true);
        } else {
            fullscreenButton.setImageResource(R.drawable.topbar_expand);
            updateFabVisibility();
            locateButton.setVisibility(View.VISIBLE);
            mapLayersButton.setVisibility(View.VISIBLE);
            infoButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            if (!mainActivity.isTablet()) {
                homeSearchButton.setVisibility(View.VISIBLE);
            }
            mainActivity.getMapFragment().setFullscreen(false);
        }
    }

    /** Restore previous state - for rotation and app switching. */
    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        waypointName = savedInstanceState.getString("waypoint-name");
        waypointLocation = savedInstanceState.getParcelable("waypoint-location");
        Serializable ls = savedInstanceState.getSerializable("locate-mode");
        // An absent or wrongly typed value falls back to SHOW.
        locateMode = ls instanceof LocateMode ? (LocateMode) ls : LocateMode.SHOW;
        fullscreen = savedInstanceState.getBoolean("fullscreen");

        // set name dialog callback
        FragmentManager manager = app.getMainActivity().getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("EnterNameDialog");
        if (frag instanceof EnterNameDialog) {
            ((EnterNameDialog) frag).setNameDialogListener(this);
        }

        // Only while the track tutorial has not been shown: the saved prompt name is restored, and
        // with no saved name the tutorial is finished. valueOf throws if the saved name is not a
        // prompt of the enum.
        if (!settingsController.getBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN(), false)) {
            String trackTutorialPrompt = savedInstanceState.getString("track-tutorial-prompt");
            if (trackTutorialPrompt != null) {
                trackTutorialController.setTutorialProgress(
                        TrackTutorialController.TrackTutorialPrompt.valueOf(trackTutorialPrompt));
            } else {
                trackTutorialController.finishTutorial();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("waypoint-location", waypointLocation);
        outState.putString("waypoint-name", waypointName);
        outState.putSerializable("locate-mode", locateMode);
        outState.putBoolean("fullscreen", fullscreen);

        // The tutorial prompt is stored by enum name, which onRestoreInstanceState turns back with
        // valueOf.
        if (!settingsController.getBoolean(
                settingsKeys.KEY_TRACK_TUTORIAL_SHOWN(), false)) {
            outState.putString(
                    "track-tutorial-prompt",
                    trackTutorialController
                            .getTutorialProgress()
                            .name());
        }

        super.onSaveInstanceState(outState);
    }

    public List<String> getEnabledDataProviders() {
        return (List<String>) dataProviders.stream().filter(new ValidityPredicate(2))
            .map(new MapSourceMapper(20)).collect(Collectors.toList());
    }

    @Override
    public void onPause() {
        myLocationDataProvider.stopUpdating();
        if (gpsProvider.isListenerRegistered(this)) {
            gpsProvider.removeLocationListener(this);
        }
        compassProvider.removeListener(this);
        if (arrowCourseLiveData != null) {
            arrowCourseLiveData.removeObserver(arrowCourseObserver);
        }

        if (stripCompassView != null) {
            stripCompassView.stopListening();
        }

        // pauseDataProviders acts only while isResumed() reports true; super.onPause runs last in
        // this method.
        pauseDataProviders();

        routingController.removeRoutingListener(routingListener);
        gpsProvider.removeLocationListener(locationListener);

        // The listener's style reference is dropped before it is detached from the map.
        styleImageMissingListener.setStyle(null);
        getMapView().getMapboxMap().removeOnStyleImageMissingListener(styleImageMissingListener);

        pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Read before super.onResume, so a repeated resume while already resumed does not resume
        // the providers a second time.
        boolean firstResume = !isResumed();
        super.onResume();
        analyticsController.trackScreen("Main Map Behavior");
        if (backgroundHandler==null) {
            backgroundHandler = app.getMainActivity().getMapFragment().getBackgroundHandler();
        }
        if (shouldMonitorLocation) {
            if (stripCompassView != null && compassVisible) {
                stripCompassView.startListening();
            }
            applyLocationMode();
        }
        getMapView().getMapboxMap().addOnStyleImageMissingListener(styleImageMissingListener);
        if (firstResume) {
            // resumeDataProviders itself acts only while resumed, which is why it comes after
            // super.onResume.
            resumeDataProviders();
        }

        routingController.addRoutingListener(routingListener);
        // Guide modes 0, 1 and 2 redraw the guidance line; any mode above -1 also registers the
        // guide location listener. For example a mode of 3 registers the listener without drawing.
        int routingState = routingController.getGuideMode();
        if (routingState > -1) {
            switch (routingState) {
                case 0:
                case 1:
                case 2:
                    guideDestination = routingController.getDestination();
                    updateGuidancePolyline();
                    break;
            }
            gpsProvider.addLocationListener(locationListener);
        }

        // Resetting the last fetch time first makes the following invalidate run immediately
        // instead of being throttled.
        initializeTimers();
        invalidateDataProviders();

        if (scaleView != null) {
            scaleView.invalidate();
        }
    }

    /**
     * Goes through the same throttle as any other refresh.
     */
    public void forceFetch() {
        invalidateDataProviders();
    }

    /** Redraws the map at once, e.g. after the camera jumped and the providers were invalidated. */
    public void refreshMap() {
        getMapboxMap().triggerRepaint();
    }

    public void invalidateDataProviders() {
        // Throttles provider refreshes to one per window of 500 ms, or 5000 ms while cloud sync
        // runs. Outside the window every active provider is invalidated at once. Inside it one
        // delayed task is posted for the remaining time; further calls are dropped until it runs
        // or an immediate pass clears the flag. For example, 200 ms after the last pass with a 500
        // ms window, a task is posted 300 ms later. Without a background handler calls inside the
        // window are dropped. Only started providers are invalidated, but the timestamp still
        // advances when none are.
        synchronized(this) {
            long fetchDelay = 500L;
            if (gaiaCloudController.isSyncing()) {
                // allow more time between fetches while syncing
                fetchDelay = 5000L;
            }
            long timeSinceLastFetch = System.currentTimeMillis() - lastFetchTimeMs;

            if (timeSinceLastFetch >= fetchDelay) {
                for (GeometryDataProvider dataProvider : activeProviders) {
                    dataProvider.invalidate();
                }
                lastFetchTimeMs = System.currentTimeMillis();
                fetchScheduled=false;
            } else if (!fetchScheduled && backgroundHandler != null) {
                fetchScheduled=true;
                backgroundHandler.postDelayed(
                    new MainMapRunnable(this, 4),
                    fetchDelay - timeSinceLastFetch);
            }
        }
    }

    /** A resume opens a new throttle window, so its first provider refresh runs at once. */
    private void initializeTimers() {
        lastFetchTimeMs = 0L;
    }

    /** A pause ends the throttle window; the next refresh may schedule a delayed pass again. */
    private void pauseTimers() {
        fetchScheduled = false;
    }

    /**
     * Only marks the layers; the forced style pass happens on the next setLayers.
     */
    public void invalidateLayers() {
        stylesDirty=true;
    }

    public void hideWaypoint(Waypoint point) {
        waypointDataProvider.hideWaypoint(point);
    }

    public void hideArea(Track area) {
        areaDataProvider.hideArea(area);
    }

    /**
     * Hides the route line and each of its waypoints; unhideRoute brings back the track and all
     * hidden waypoints, not only this route's.
     */
    public void hideRoute(Track route) {
        routeDataProvider.hideTrack(route);
        for (Waypoint way : route.getWaypoints()) {
            hideWaypoint(way);
        }
    }

    public void unhideRoute() {
        routeDataProvider.unhideTrack();
        waypointDataProvider.unhideWaypoints();
    }

    public void unhideWaypoint() {
        waypointDataProvider.unhideWaypoints();
    }

    public void unhideArea() {
        areaDataProvider.unhideArea();
    }

    /**
     * Location following is ended first so the next location update does not move the camera away
     * again. The target is applied now when the behavior is started, otherwise it waits for the
     * next setLocation() call.
     */
    public void zoomToPoint(Point p, double zoomLevel) {
        breakLocationLockMode();
        pendingPoint = p;
        pendingZoom = zoomLevel;
        if (isStarted()) {
            setLocation();
        }
    }

    /**
     * A tapped cluster marker (waypoint or map style cluster, both drawn at one point) opens up
     * one zoom level closer around that point, where its members draw apart.
     */
    public void expandCluster(Feature cluster) {
        Double zoom = getZoom();
        // Non-point geometries or an unknown zoom leave the camera unchanged; at zoom 11.5, for
        // example, the target is 12.5.
        if (cluster.geometry() instanceof Point && zoom != null) {
            zoomToPoint((Point) cluster.geometry(), zoom + 1);
        }
    }

    /**
     * Same flow as zoomToPoint; pending bounds take precedence over a pending point in
     * setLocation().
     */
    public void zoomToBounds(CoordinateBounds bounds) {
        breakLocationLockMode();
        pendingBounds = bounds;
        if (isStarted()) {
            setLocation();
        }
    }

    @Override
    public void updateMapView(@NonNull MapView view) {
        super.updateMapView(view);
        MapApplication.mainActivitySubcomponent(app.getMainActivity()).inject(this);
    }

    public void animateToPoint(Point p, double zoomLevel) {
        // The short form always ends location following.
        animateToPoint(p, zoomLevel, true);
    }

    /**
     * Moves the camera without a set duration; location following ends only when asked.
     */
    public void animateToPoint(Point p, double zoomLevel, boolean breakLocationLock) {
        if (breakLocationLock) {
            breakLocationLockMode();
        }
        moveCamera(getCameraOptionsBuilder().center(p).zoom(zoomLevel).build(), false);
    }

    /**
     * Animates over the given duration in milliseconds through animateCamera.
     */
    public void animateToPoint(
            Point p, double zoomLevel, boolean breakLocationLock, long duration) {
        if (breakLocationLock) {
            breakLocationLockMode();
        }
        animateCamera(getCameraOptionsBuilder().center(p).zoom(zoomLevel).build(),
            duration, false, null);
    }

    public final void resumeDataProviders() {
        // Gives every active provider the style the map holds right now; does nothing while the
        // behavior is not resumed.
        synchronized(this) {
            if (isResumed()) {
                logger.info("DataProvider: resume");
                Style style = getMapView().getMapboxMap().getStyle();
                for (GeometryDataProvider dataProvider : activeProviders) {
                    dataProvider.onResume(style);
                }
            }
        }
    }

    public final void pauseDataProviders() {
        // Mirrors resumeDataProviders and is likewise skipped while not resumed.
        synchronized(this) {
            if (isResumed()) {
                logger.info("DataProvider: pause");
                for (GeometryDataProvider dataProvider : activeProviders) {
                    dataProvider.onPause(getMapView().getMapboxMap().getStyle());
                }
            }
        }
    }

    public final void stopDataProviders(Style style) {
        // Each active provider is stopped and removed through the iterator, which keeps the loop
        // valid while removing. The empty list afterwards lets the next setDataProviders start all
        // providers again. Unlike pause and resume this runs whether or not the behavior is
        // resumed.
        synchronized(this) {
            logger.info("DataProvider: stop");
            ListIterator<GeometryDataProvider> it = activeProviders.listIterator();
            while (it.hasNext()) {
                GeometryDataProvider next = it.next();
                next.onStop(style);
                it.remove();
            }
        }
    }

    @Override
    public void onUnloadStyle(@Nullable Style style) {
        super.onUnloadStyle(style);
        pauseDataProviders();
        stopDataProviders(style);

        if (polylineAnnotationManager != null) {
            customAnnotationPlugin.removeAnnotationManager(polylineAnnotationManager);
            guidanceOptions = null;
            polylineAnnotationManager = null;
        }
    }

    public RelativeLayout getMapOverlayRootView() {
        return mapOverlayRoot;
    }

    public ViewGroup getStatsViewContainer() {
        return statsViewContainer;
    }

    public LinearLayout getStatsView() {
        return statsView;
    }

    public ImageView getStatsViewIndicator() {
        return statsViewIndicator;
    }

    public TrackTutorialController.TrackTutorialPrompt getTrackTutorialProgress() {
        return trackTutorialController.getTutorialProgress();
    }

    public void invalidateActiveTrack() {
        synchronized(this) {
            activeTrackDataProvider.invalidateTrack();
        }
    }

    /**
     * Decides whether the GPS course should turn the map instead of the compass. All of heading
     * mode, a bearing in the location and useHeadingBearing are required. Then a speed above 2.235
     * m/s (about 5 mph) picks the course; otherwise the course is used only when no compass sensor
     * exists. For example 3 m/s gives true, while 1 m/s with a compass gives false.
     */
    public final boolean shouldUseHeadingForLocation(Location location) {
        if (locateMode != LocateMode.HEADING) {
            return false;
        }
        if (!location.hasBearing()) {
            return false;
        }
        if (!useHeadingBearing) {
            return false;
        }
        if (location.hasSpeed() && location.getSpeed() > 2.235f) {
            // faster than 5 mph
            return true;
        }
        return !compassProvider.isCompassAvailable();
    }

    /**
     * Returns to SHOW and applies it at once; a new map idle listener is added on each call.
     */
    public void breakLocationLockMode() {
        locateMode = LocateMode.SHOW;
        applyLocationMode();
        getMapView().getMapboxMap().addOnMapIdleListener(new MapIdleListener(this));
    }

    /**
     * Switches listeners, gestures and the location marker to the current locate mode. LOCK and
     * SHOW detach every heading source and cancel the pending heading task. HEADING observes the
     * arrow course setting, adds the compass listener, applies the last known bearing at once and
     * replaces any pending heading task with a new one due in 300 ms.
     */
    public void applyLocationMode() {
        if (locateMode == LocateMode.LOCK || locateMode == LocateMode.SHOW) {
            compassProvider.removeListener(this);
            if (arrowCourseLiveData != null) {
                arrowCourseLiveData.removeObserver(arrowCourseObserver);
            }
            if (headingRunnable != null && backgroundHandler != null) {
                backgroundHandler.removeCallbacks(headingRunnable);
            }
            myLocationDataProvider.setRotationMode(1);
        } else if (locateMode == LocateMode.HEADING) {
            arrowCourseLiveData = settingsController.getLiveBoolean(
                    settingsKeys.KEY_MAP_ARROW_COURSE(), true);
            arrowCourseLiveData.observeForever(arrowCourseObserver);
            compassProvider.addListener(this);
            Double lastBearing = compassProvider.getLastBearing();
            if (lastBearing != null) {
                setBearing(lastBearing);
            }
            if (headingRunnable != null && backgroundHandler != null) {
                backgroundHandler.removeCallbacks(headingRunnable);
            }
            headingRunnable = new MainMapRunnable(this, 3);
            if (backgroundHandler != null) {
                backgroundHandler.postDelayed(headingRunnable, 300L);
            }
        }

        // can't hurt to start
        myLocationDataProvider.startUpdating();

        LocateMode mode = locateMode;
        int toolbarHeight = getVisibleHeight(mainToolbar);
        int statsHeight = getVisibleHeight(statBarContainer);
        int statusBarHeight = toolbarHeight + statsHeight;
        // The focal point is placed inside the area below the toolbar and stat bar. With a 1000 px
        // map, a 56 px toolbar and a 44 px stat bar, the offset is 100 and the remaining height
        // 900: the first case puts the focal point at y 550 (the middle), the second at y 700 (two
        // thirds down).
        int remainingHeight = getMapView().getHeight() - statusBarHeight;
        GesturesPlugin gesturesPlugin =
                (GesturesPlugin)
                        getMapView().getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
        if (gesturesPlugin != null) {
            switch (mode.ordinal()) {
                case 1:
                    // follows the location, rotation stays free
                    setUseAltitudeOffset(false);
                    gesturesPlugin.setRotateEnabled(true);
                    gesturesPlugin.setScrollEnabled(false);
                    gesturesPlugin.setFocalPoint(
                        new ScreenCoordinate(
                        getMapView().getWidth() / 2.0f,
                        remainingHeight / 2.0f + statusBarHeight));
                    break;

                case 2:
                    // follows the location and the heading
                    setUseAltitudeOffset(true);
                    gesturesPlugin.setRotateEnabled(false);
                    gesturesPlugin.setScrollEnabled(false);
                    gesturesPlugin.setFocalPoint(
                        new ScreenCoordinate(
                        getMapView().getWidth() / 2.0f,
                        (remainingHeight * 2 / 3.0f) + statusBarHeight));
                    break;

                default:
                    setUseAltitudeOffset(false);
                    gesturesPlugin.setRotateEnabled(true);
                    gesturesPlugin.setScrollEnabled(true);
                    gesturesPlugin.setFocalPoint(null);
                    break;
            }
        }
        // Clears the parent's camera animation flag and last move time before following starts.
        setCameraAnimating(false);
        setLastCameraMoveTime(0L);

        // In LOCK and HEADING this object listens for location updates, registered only once, and
        // jumps to the last known location at once when there is one. Other modes unregister it.
        if (locateMode == LocateMode.LOCK
                || locateMode == LocateMode.HEADING) {
            if ((gpsProvider.getStatus() != CustomGpsProvider.STATUS_CONNECTED)
                    && !acquiringLocationToastShown) {
                acquiringLocationToastShown = true;
                UIUtils.showDefaultToast(getApp(), R.string.acquiring_location);
            }

            if (!gpsProvider.isListenerRegistered(this)) {
                gpsProvider.addLocationListener(this);
                Location loc = gpsProvider.getLocation();
                if (loc != null) {
                    setLocation(loc);
                }
            }
        } else {
            if (gpsProvider.isListenerRegistered(this)) {
                gpsProvider.removeLocationListener(this);
            }
        }

        if (locateButton!=null) {
            locateButton.setImageResource(locateMode.iconResId);
        }
    }

    @Override
    public void setBearing(double bearing) {
        // Compass bearings only move the camera in heading mode. While the GPS course is in charge
        // and the latest location is under 10 s old, compass updates are ignored so they do not
        // fight the course: a location 4 s old returns early, one 12 s old lets the compass
        // through. The camera is also centered on the latest location and given the requested
        // pitch.
        if (locateMode == LocateMode.HEADING) {
            Location loc = gpsProvider.getLocation();
            boolean useHeadingAsLocation = loc != null && shouldUseHeadingForLocation(loc);
            if (useHeadingAsLocation && System.currentTimeMillis() - loc.getTime() < 10_000) {
                return;
            }
            CameraOptions.Builder camBuilder = getCameraOptionsBuilder().bearing(bearing);
            if (loc != null) {
                camBuilder.center(GeometryUtil.pointFromLocation(loc));
            }
            Double pitch = getRequestedCameraPitch();
            if (pitch != null) {
                camBuilder.pitch(pitch);
            }
            moveCamera(camBuilder.build(), true);
        }
    }

    @Override
    public void setLocation(@NotNull final Location loc) {
        CameraOptions.Builder camBuilder = getCameraOptionsBuilder();
        camBuilder.center(GeometryUtil.pointFromLocation(loc));

        if (locateMode == LocateMode.HEADING && shouldUseHeadingForLocation(loc)) {
            Double cameraAzimuth = getBearing();
            double locationBearing = loc.getBearing();

            if (stableBearingCount > 5
                    || (cameraAzimuth != null
                            && Math.abs(cameraAzimuth - locationBearing) > 3d)) {
                camBuilder.bearing(locationBearing);
                stableBearingCount = 0;
            } else {
                stableBearingCount++;
            }
        }

        Double cameraPitch = getRequestedCameraPitch();
        if (cameraPitch != null) {
            camBuilder.pitch(cameraPitch);
        }
        moveCamera(camBuilder.build(), true);
    }

    public final void updateCompassVisibility() {
        // The compass strip is seeded with the last bearing, or 0 without one, before it is shown.
        // Hidden uses INVISIBLE, so it keeps its space in the layout.
        compassVisible =
                settingsController.getBoolean(settingsKeys.KEY_COMPASS_VISIBLE(), true)
                        && compassProvider.isCompassAvailable();

        if (compassVisible && shouldMonitorLocation) {
            Double lastBearing = compassProvider.getLastBearing();
            stripCompassView.setBearing(lastBearing != null ? lastBearing : 0);
            stripCompassView.setVisibility(View.VISIBLE);
            stripCompassView.startListening();
        } else {
            stripCompassView.setVisibility(View.INVISIBLE);
            stripCompassView.stopListening();
        }
    }

    public final void updateGuidancePolyline() {
        // Builds the guidance line as device location, destination, then, in guide modes 1 and 2,
        // the routing points after the current index. For example five routing points with current
        // index 1 add indices 2, 3 and 4 after the destination. The first call creates the
        // annotation and later calls move its geometry. Without an annotation manager the request
        // is parked as pending; any other guide mode draws nothing.
        if (polylineAnnotationManager == null) {
            // wait until the style has been loaded
            guidancePending = true;
            return;
        }
        if (guidanceUpdating) {
            return;
        }

        if (guideOrigin == null) {
            guideOrigin = gpsProvider.getLocation();
        }
        if (guideOrigin == null || guideDestination == null) {
            return;
        }

        int guidanceState = routingController.getGuideMode();
        if (guidanceState != 0
                && guidanceState != 1
                && guidanceState != 2) {
            return;
        }

        ArrayList<Point> routeLine = new ArrayList<>(2);
        routeLine.add(GeometryUtil.pointFromLocation(guideOrigin));
        routeLine.add(GeometryUtil.pointFromLocation(guideDestination));
        if (guidanceState == 1
                || guidanceState == 2) {
            if (routingController.hasMorePoints()) {
                List<Point> routingPoints = routingController.getPoints();
                for (int i = routingController.getCurrentPointIndex() + 1; i < routingPoints.size(); i++) {
                    routeLine.add(routingPoints.get(i));
                }
            }
        }
        if (guidanceOptions == null) {
            guidanceOptions =
                    polylineAnnotationManager.create(
                            mapStyleUtils.getGuidancePolylineOptions()
                                    .withGeometry(LineString.fromLngLats(routeLine)));
        } else {
            guidanceOptions.setGeometry(LineString.fromLngLats(routeLine));
            polylineAnnotationManager.update(guidanceOptions);
        }
    }

    /** Clears the map's tap selection: the tap indicator a map click left behind. */
    public void clearSelection() {
        mapInteractionController.hideTapIndicator();
    }

    /** Reloads the waypoints shown on the map from storage. */
    public void reloadWaypoints() {
        waypointDataProvider.invalidate();
    }

    /** Clears the guidance route line before another behavior takes over the map. */
    public void prepareBehaviorSwitch() {
        clearGuidancePolyline();
    }

    /**
     * Deleting and nulling the annotation makes the next guidance update create a fresh one.
     */
    public final void clearGuidancePolyline() {
        if (polylineAnnotationManager != null && guidanceOptions != null) {
            polylineAnnotationManager.delete(guidanceOptions);
            guidanceOptions = null;
        }
    }

    @Override
    public boolean wantsFullscreenLayout() {
        return fullscreen;
    }

    // As in the older MainMapBehavior.kt copy: terrain counts as on while the map is fullscreen.
    @Override
    public boolean isTerrainEnabled() {
        return fullscreen;
    }

    // As in the older MainMapBehavior.kt copy.
    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    @Override
    public boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    public void onCameraChanged(@NotNull CameraChangedEventData eventData) {
        app.runOnMainThread(new MainMapRunnable(this, 1));
    }

    @Override
    public void inflateOverlay() {
        ViewGroup containerShellView = getControlContainer();
        if (containerShellView == null) {
            return;
        }
        containerShellView.removeAllViews();
        int mapOverlayViewResource = R.layout.main_map_overlay_right;
        if (settingsController.getBoolean(settingsKeys.KEY_ADD_BUTTON_LEFT(), false)) {
            mapOverlayViewResource = R.layout.main_map_overlay_left;
        }
        setOverlayView((ViewGroup) app.getMainActivity().getLayoutInflater()
            .inflate(mapOverlayViewResource, containerShellView, true));
        containerShellView.addOnLayoutChangeListener(new ViewLayoutListener(this, 2));
    }

    @Override
    public void onDestroy() {
        // These views feed the inset and focal point math, so they are dropped here before the
        // parent tears down.
        statBarContainer = null;
        mainToolbar = null;
        super.onDestroy();
    }

    @Override
    public void setLocation() {
        // Any UseMainMapBehavior from the parent surfaces as an unchecked IllegalStateException,
        // so callers need not handle it; the other overrides below use the same wrapper.
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (MapBehavior.UseMainMapBehavior) null;
            }
            super.setLocation();
        } catch (MapBehavior.UseMainMapBehavior e) {
            throw new IllegalStateException("MapBehavior must not throw UseMainMapBehavior.");
        }

        // Pending bounds are copied and cleared before posting, so a second call before the post
        // runs does not apply them twice. A pending point is applied only when no bounds were
        // pending, with north up, no pitch and a 10 ms animation, and then cleared.
        if (pendingBounds != null) {
            CoordinateBounds boundsCopy = pendingBounds;
            pendingBounds = null;
            getMapView().post(new ActionRunnable(9, this, boundsCopy));
        } else if (pendingPoint != null) {
            animateCamera(
                    getCameraOptionsBuilder()
                            .bearing(0.0d)
                            .center(pendingPoint)
                            .pitch(0d)
                            .zoom(pendingZoom)
                            .build(),
                    10L, false, null);
            pendingPoint = null;
        }
    }

    /**
     * Collects categories only from toggleable providers, in provider order.
     */
    public List<MarkerCategory> getMarkerCategories() {
        ArrayList<MarkerCategory> categories = new ArrayList<>();
        for (GeometryDataProvider provider : dataProviders) {
            if (provider instanceof ToggleableGeometryDataProvider) {
                categories.addAll(((ToggleableGeometryDataProvider) provider).getMarkerCategories());
            }
        }
        return categories;
    }

    /**
     * A null style, or one without templates or interaction layers, gives an empty map or set, so
     * the handler never receives null. Duplicate layer ids collapse into one entry.
     */
    public void loadInteractionLayers(@Nullable MapStyle style) {
        Map<String, FeatureDetailsTemplate> detailsTemplates = null;
        if (style != null && style.getDetailsTemplates() != null) {
            detailsTemplates = FeatureDetailsTemplate.fromObjectNodes(style.getDetailsTemplates());
        }
        mapStyleInteractionHandler.setDetailsTemplates(
                detailsTemplates == null ? Collections.emptyMap() : detailsTemplates);
        Set<String> layerIds = null;
        if (style != null && style.getInteractionLayers() != null) {
            layerIds = new HashSet<>(Arrays.asList(style.getInteractionLayers()));
        }
        mapStyleInteractionHandler.setInteractionLayerIds(
                layerIds == null ? Collections.emptySet() : layerIds);
    }

    @Override
    public void setDataProviders(Style style) {
        super.setDataProviders(style);
        if (activeProviders.size() == 0) {

            synchronized(this) {
                logger.info("DataProvider: start");
                for (GeometryDataProvider dataProvider : dataProviders) {
                    dataProvider.onStart(style);
                    activeProviders.add(dataProvider);
                }
            }
            resumeDataProviders();
            styleImageMissingListener.setStyle(style);
        }
    }

    /**
     * Stores the drawer size read by getOverlayEdgeInsets, then animates over 300 ms to the new
     * center at the current zoom; location following is ended only if the center actually changes.
     */
    public void setBottomDrawerPadding(DrawerSize detent, Point newCameraCenter) {
        setPaddingBottomDrawer(detent);
        Point oldCameraCenter = getCameraCenter();
        boolean centerChanged = !newCameraCenter.equals(oldCameraCenter);

        animateToPoint(newCameraCenter, getZoom(), centerChanged,300);
    }

    @Override
    public boolean onMapClick(@NonNull Point point) {
        // Plain taps use the action chosen in the settings for map taps.
        return handleMapTap(point, settingsController.getSelectedMapTapAction(), OpenDisambiguationDrawer.EventSource.MAP_TAP);
    }

    @Override
    public boolean onMapLongClick(@NonNull Point point) {
        if (!settingsController.getBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN(), false) &&
                routeTutorialController.getTutorialProgress() == RouteTutorialController.RouteTutorialPrompt.TAP_MAP_START_PROMPT) {

            if (interactionLayerIds == null || interactionLayerIds.isEmpty()) {
                logger.warn("Interaction layer ids not set, ignoring map click.");
                return false;
            } else {
                mapInteractionController.handleMapClick(point, OpenDisambiguationDrawer.EventSource.ROUTE_TUTORIAL);
                return true;
            }
        } else {
            return handleMapTap(point, settingsController.getSelectedMapLongPressAction(), OpenDisambiguationDrawer.EventSource.MAP_LONG_TAP);
        }
    }

    /**
     * Returns true when the tap was consumed. Disambiguation needs interaction layer ids from
     * setVectorOverlays; without them it returns false so the event is not consumed. Unknown
     * action types also return false. MEASURE_DISTANCE consumes the tap even when the tool is
     * disabled.
     */
    public final boolean handleMapTap(
            @NonNull Point point,
            SettingsConstants.MapTapActionType tapActionType,
            OpenDisambiguationDrawer.EventSource eventSource) {

        switch (tapActionType) {
            case DISAMBIGUATE:
                if (interactionLayerIds == null || interactionLayerIds.isEmpty()) {
                    logger.warn("Interaction layer ids not set, ignoring map click.");
                    return false;
                } else {
                    mapInteractionController.handleMapClick(point, eventSource);
                    return true;
                }
            case CREATE_ROUTE:
                // Route and waypoint creation report the long-tap event source even when reached
                // from a plain tap.
                startRoutePlanning(point, ItlyEventSource.MAP_LONG_TAP);
                return true;
            case CREATE_WAYPOINT:
                startWaypointCreation(MarkWaypoint.Location.MAP_LONG_TAP, ItlyEventSource.MAP_LONG_TAP, GeometryUtil.locationFromPoint(point), null);
                return true;
            case MEASURE_DISTANCE:
                if (measureToolEnabler.isEnabled()) {
                    startMeasuring(point);
                }
                return true;
            default:
                return false;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLayers() {
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (MapBehavior.UseMainMapBehavior) null;
            }
            super.setLayers();
        } catch (MapBehavior.UseMainMapBehavior e) {
            throw new IllegalStateException("MainMapBehavior must not throw UseMainMapBehavior.");
        }
        // Forces the safe-area override only when layers were invalidated since the last pass.
        setStyles(stylesDirty);
        stylesDirty = false;
    }

    /**
     * The consumer gets true for the positive button, false for the negative one and null when the
     * dialog is cancelled, so it must accept null.
     */
    public void promptForRoutingType(Consumer<Boolean> consumer) {
        new AlertDialog.Builder(app.getMainActivity())
                .setTitle(R.string.turn_by_turn_routing_prompt_title)
                .setMessage(R.string.turn_by_turn_routing_prompt_message)
                .setOnCancelListener(dialog -> consumer.accept(null))
                .setNegativeButton(
                        R.string.turn_by_turn_routing_prompt_negative,
                        (dialog, which) -> consumer.accept(false))
                .setPositiveButton(
                        R.string.turn_by_turn_routing_prompt_positive,
                        (dialog, which) -> consumer.accept(true))
                .show();
    }

    public void startDownloadMapBehavior(ItlyEventSource source) {
        // The paywall check comes first and ends the call when it blocks. With layer maps off, a
        // selected source allowing zero or fewer downloads shows a toast instead of switching.
        if (subscriptionController.environmentSensitiveBlockFreemium(PaywallTriggerSource.DownloadMap)) {
            return;
        }

        if (!mapSourceController.getLayerMapsEnabled()) {
            MapSource currentSource = mapSourceController.getSelectedMapSource();
            if (currentSource != null && currentSource.getComputedMaxDownloads() <= 0) {
                UIUtils.showDefaultToast(getApp(), R.string.toast_mapsource_cannot_be_downloaded);
                return;
            }
        }
        MapBehavior nextBehavior = new DownloadMapBehavior(getMapView(), source);
        app.getMainActivity().getMapFragment().setMapBehavior(nextBehavior);

        // The bundle carries the saved item type to the download options screen.
        Bundle b = new Bundle();
        b.putString("user saveable item type", UserSaveableObjectType.MAPDOWNLOAD.name());
        analyticsController.track(new MainMapActionRunnable(0));
        app
                .getMainActivity()
                .navigateFromMap(R.id.action_global_download_options, b, false);
    }

    /** The measure tool, measuring from [point] or, without one, from the first tap. */
    public void startMeasuring(@Nullable Point point) {
        // The switch is deferred until the map fragment has a behavior and a view.
        runWhenMapFragmentReady(() -> app.getMainActivity().getMapFragment()
                .setMapBehavior(measureBehaviorFactory.create(getMapView(), point)));
    }

    public void startAreaPlanning(@Nullable Point initialPoint, ItlyEventSource source) {
        // The next behavior is built at once, but the switch waits for the map fragment.
        MapFragment mf = app.getMainActivity().getMapFragment();
        AreaPlanningBehavior nextMapBehavior = new AreaPlanningBehavior(getMapView(), source);
        runWhenMapFragmentReady(
                new MapActionRunnable(
                        this, nextMapBehavior, initialPoint, mf, source, 3));
    }

    public void startAreaEditing(final Track area, ItlyEventSource source) {
        // A null area or route is ignored.
        if (area == null) {
            return;
        }
        runWhenMapFragmentReady(new EditingRunnable(this, source, area, 2));
    }

    public void startRouteEditing(final Track route, ItlyEventSource source) {
        if (route == null) {
            return;
        }
        runWhenMapFragmentReady(new EditingRunnable(this, source, route, 0));
    }

    public void startTurnByTurnRouting(TrackDirectionData trackDirectionData) {
        // Routing starts only through the callback of the fine location permission request.
        locationRequestManager.requireFineLocationPermission(
                new SwitchCallback(19, this, trackDirectionData));
    }

    public void startTurnByTurnRouting(final Track route) {
        if (route == null) {
            return;
        }
        locationRequestManager.requireFineLocationPermission(
                new SwitchCallback(18, this, route));
    }

    public void startTrackCropping(
            @NonNull final Track track, @NonNull final ItlyEventSource source) {
        // An empty track shows a toast and does not open the cropping behavior.
        if (track.isEmpty()) {
            UIUtils.showDefaultToast(getApp(), R.string.toast_track_empty);
            return;
        }
        runWhenMapFragmentReady(new EditingRunnable(track, this, source));
    }

    public void startRoutePlanning(@Nullable Point initialPoint, ItlyEventSource source) {
        MapFragment mf = app.getMainActivity().getMapFragment();
        RoutePlanningBehavior nextMapBehavior = new RoutePlanningBehavior(getMapView(), source);
        runWhenMapFragmentReady(
                new MapActionRunnable(
                        this, nextMapBehavior, initialPoint, mf, source, 4));
    }

    public void startWaypointEditing(@NonNull Waypoint waypoint, ItlyEventSource source) {
        runWhenMapFragmentReady(
                new TwoArgDispatchRunnable(this, 18, waypoint, source));
    }

    public void startElevationChartScrubbing(
            @Nullable ElementModel elementModel, ItlyEventSource source) {
        runWhenMapFragmentReady(
                new TwoArgDispatchRunnable(this, 19, elementModel, source));
    }

    public final void cycleLocateMode() {
        // The mode wraps from the last enum value back to the first. It changes at once, but
        // inputs and the button icon follow only after the permission callback runs
        // applyLocationMode. Entering SHOW turns the map back to north straight away.
        setFirstCameraMove(false);
        locateMode = LocateMode.values()[(locateMode.ordinal() + 1) % LocateMode.values().length];
        // With fine permission the new mode is applied (inputs and button icon).
        locationRequestManager.requireFineLocationPermission(this::applyLocationMode);

        if (locateMode == LocateMode.SHOW) {
            moveCamera(getCameraOptionsBuilder().bearing(0d).build(), false);
        }
        analyticsController.track("Locate Mode Changed", new Pair<>("Mode", locateMode.name()));
    }

    /**
     * The add button turns between 0° and 45° while the menu expands or shrinks; the end action is
     * handed to the animator.
     */
    public final void toggleAddButtonMenu(MainMapRunnable endAction) {
        if (addButtonMenu.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(addButton, View.ROTATION, 45.0f, 0.0f).start();
            ExpandFromBottomAnimator.INSTANCE.shrink(addButtonMenu, endAction);
        } else {
            ObjectAnimator.ofFloat(addButton, View.ROTATION, 0.0f, 45.0f).start();
            ExpandFromBottomAnimator.INSTANCE.expand(addButtonMenu, endAction);
        }
    }

    @Override
    public void onCompassClick() {
        if (locateMode == LocateMode.HEADING) {
            breakLocationLockMode();
        }
        setCameraAnimating(false);
    }

    @Override
    public void setEventListener() {
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (MapBehavior.UseMainMapBehavior) null;
            }
            super.setEventListener();
        } catch (MapBehavior.UseMainMapBehavior e) {
            throw new IllegalStateException("MainMapBehavior must not throw UseMainMapBehavior.");
        }

        // Existing registrations are removed first, so repeated calls do not add listeners twice.
        cleanupEventListeners();

        getGesturesPlugin().setGesturesManager(mapGesturesManager, true, true);
        getGesturesPlugin().addOnMapClickListener(this);
        getGesturesPlugin().addOnMapLongClickListener(this);
        getGesturesPlugin().getGesturesManager().getRotateGestureDetector().setAngleThreshold(15.3f);
        getMapView().getMapboxMap().addOnCameraChangeListener(this);
        getCompassPlugin().addCompassClickListener(this);

        mapInteractionController.registerHandler(mapStyleInteractionHandler);
        mapInteractionController.registerHandler(sponsoredRouteInteractionHandler);

        // Preference changes from this point on reach onSharedPreferenceChanged until
        // cleanupEventListeners unregisters them.
        settingsController.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public void cleanupEventListeners() {
        // Removes every registration that setEventListener adds, including the two interaction
        // handlers.
        settingsController.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        getCompassPlugin().removeCompassClickListener(this);
        getGesturesPlugin().removeOnMapClickListener(this);
        getGesturesPlugin().removeOnMapLongClickListener(this);
        getMapView().getMapboxMap().removeOnCameraChangeListener(this);

        mapInteractionController.unregisterHandler(sponsoredRouteInteractionHandler);
        mapInteractionController.unregisterHandler(mapStyleInteractionHandler);
    }

    @Override
    public void setGestures() {
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (MapBehavior.UseMainMapBehavior) null;
            }
            super.setGestures();
        } catch (MapBehavior.UseMainMapBehavior e) {
            throw new IllegalStateException("MainMapBehavior must not throw UseMainMapBehavior.");
        }
        // A pitched map uses a 5° rotation threshold, a flat map 10°.
        getGesturesPlugin().setRotateEnabled(true);
        getGesturesPlugin().setPitchEnabled(true);
        getGesturesPlugin()
                .getGesturesManager()
                .getRotateGestureDetector()
                .setAngleThreshold(isPitched() ? 5.0f : 10.0f);
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, @Nullable String key) {
        // Android passes a null key when the preferences are cleared; that case is ignored.
        if (key == null) {
            return;
        }
        if (key.equals(settingsKeys.KEY_MAP_STATS_EXPANDED())) {
            updateStatsExpandedVisibility();

        } else if (key.equals(settingsKeys.KEY_COMPASS_VISIBLE())) {
            updateCompassVisibility();

        } else if (key.equals(settingsKeys.KEY_FULLSCREEN_BUTTON_VISIBLE())) {
            if (settingsController.getBoolean(settingsKeys.KEY_FULLSCREEN_BUTTON_VISIBLE(), true)) {
                fullscreenButton.setVisibility(View.VISIBLE);
            } else {
                fullscreenButton.setVisibility(View.GONE);
            }

        } else if (key.equals(settingsKeys.KEY_TERRAIN_BUTTON_VISIBLE())) {
            updateFabVisibility();

        } else if (key.equals(settingsKeys.KEY_SCALE_VISIBLE())) {
            if (settingsController.getBoolean(settingsKeys.KEY_SCALE_VISIBLE(), true)) {
                scaleView.setVisibility(View.VISIBLE);
            } else {
                scaleView.setVisibility(View.GONE);
            }

        } else if (key.equals(settingsKeys.KEY_ZOOM_VISIBLE())) {
            updateZoomLabel();

        } else if (key.equals(settingsKeys.KEY_ZOOM_BUTTONS())) {
            updateZoomButtons();
        } else if (key.equals(settingsKeys.KEY_LOCATION_MARKER_COLOR())) {
            myLocationDataProvider.updateColor(
                    sharedPreferences.getInt(
                        key, UIUtils.getColorInt(R.color.default_locator_color)));

        } else if (key.startsWith("map.track")) {
            this.mapStyleUtils.resetTrackStyle();
            forceFetch();

        } else if (key.equals(settingsKeys.KEY_MAP_DARK_MODE())) {
            // Dark mode restyles without the safe-area override, the font size with it.
            setStyles(false);

        } else if (key.equals(settingsKeys.KEY_FONT_SIZE())) {
            setStyles(true);

        } else if (key.equals(settingsKeys.KEY_ADD_BUTTON_LEFT())) {
            // The add button side changes the overlay layout, so the controls are set up again.
            setControls();
        }
    }

    @Override
    public void setControls() {
        super.setControls();

        View overlay = getOverlayView();
        if (overlay == null) {
            return;
        }

        stripCompassView = overlay.findViewById(R.id.compass_view);
        updateCompassVisibility();

        statsView = overlay.findViewById(R.id.stat_picker_parent);
        statsViewContainer = overlay.findViewById(R.id.picker_container);
        statsViewIndicator = overlay.findViewById(R.id.stat_selection_indicator);
        mapOverlayRoot = overlay.findViewById(R.id.main_map_overlay_root);

        MainActivity activity = app.getMainActivity();
        if (activity.isFinishing() || activity.isDestroyed()) {
            logger.warn("MainActivity is not ready in MainMapBehavior");
            return;
        }

        FloatingActionButton tabletSidebar = overlay.findViewById(R.id.tablet_sidebar_btn);
        if (activity.isTablet()) {
            activity.setTabletSidebarShowHideButton(tabletSidebar);
        } else {
            tabletSidebar.setVisibility(View.GONE);
        }

        scaleView = overlay.findViewById(R.id.scale_container);
        if (settingsController.getBoolean(settingsKeys.KEY_SCALE_VISIBLE(), true)) {
            scaleView.setVisibility(View.VISIBLE);
        } else {
            scaleView.setVisibility(View.GONE);
        }

        zoomLabel = overlay.findViewById(R.id.zoom_label);
        updateZoomLabel();
        updateStatsExpandedVisibility();
        updateZoomButtons();

        infoButton = overlay.findViewById(R.id.info_button);
        infoButton.setOnClickListener(new ClickListener(this, 2));
        mapLayersButton = overlay.findViewById(R.id.map_layers_button);
        mapLayersButton.setOnClickListener(
                new ClickActionListener(28, this, activity));
        mapLayersButton.setOnLongClickListener(
                new LongClickAction(5, this, activity));

        homeSearchButton = overlay.findViewById(R.id.home_search_button);
        if(homeSearchButton != null) {
            if (activity.isTablet()) {
                homeSearchButton.setVisibility(View.GONE);
            } else {
                homeSearchButton.setVisibility(View.VISIBLE);
                homeSearchButton.setOnClickListener(new ClickListener(this, 4));
            }
        }

        addButton = overlay.findViewById(R.id.add_button);
        addButton.setOnClickListener(new ClickListener(this, 5));
        addButtonMenu = overlay.findViewById(R.id.add_button_menu);
        View addWaypointButton = overlay.findViewById(R.id.add_waypoint);
        addWaypointButton.setOnClickListener(new ClickListener(this, 6));
        View addRouteButton = overlay.findViewById(R.id.add_route);
        addRouteButton.setOnClickListener(new ClickListener(this, 7));
        View addAreaButton = overlay.findViewById(R.id.add_area);
        addAreaButton.setOnClickListener(new ClickListener(this, 8));
        View photoButton = overlay.findViewById(R.id.add_photo);
        photoButton.setOnClickListener(new ClickListener(this, 9));
        TooltipCompat.setTooltipText(addWaypointButton, getAppString(R.string.add_waypoint));
        TooltipCompat.setTooltipText(addRouteButton, getAppString(R.string.add_route));
        TooltipCompat.setTooltipText(addAreaButton, getAppString(R.string.add_area));
        TooltipCompat.setTooltipText(photoButton, getAppString(R.string.take_photo_button));

        View measureButton = overlay.findViewById(R.id.measure_tool);
        View measureDivider = overlay.findViewById(R.id.measure_tool_line);
        if (measureToolEnabler.isEnabled()) {
            measureDivider.setVisibility(View.VISIBLE);
            measureButton.setVisibility(View.VISIBLE);
            measureButton.setOnClickListener(new ClickListener(this, 11));
        } else {
            measureDivider.setVisibility(View.GONE);
            measureButton.setVisibility(View.GONE);
            measureButton.setOnClickListener(null);
        }
        TooltipCompat.setTooltipText(measureButton, getAppString(R.string.measure_distance));

        locateButton = overlay.findViewById(R.id.locate_button);
        if(locateButton != null) {
            locateButton.setImageResource(locateMode.iconResId);
        }
        locateButton.setOnClickListener(
                new ClickListener(this, 10));

        fullscreenButton = overlay.findViewById(R.id.fullscreen_button);
        fullscreenButton.setOnClickListener(
                new ClickListener(this, 3));
        fullscreenButton.setOnLongClickListener(
                new LongClickHandler(this, 3));
        if (settingsController.getBoolean(settingsKeys.KEY_FULLSCREEN_BUTTON_VISIBLE(), true)) {
            fullscreenButton.setVisibility(View.VISIBLE);
        } else {
            fullscreenButton.setVisibility(View.GONE);
        }

        statBarContainer = overlay.findViewById(R.id.stat_bar);
        mainToolbar = activity.getMainToolbar();
        fpsLabel = overlay.findViewById(R.id.fps_label);
        activity.attachMapboxCompass(overlay.findViewById(R.id.mapbox_compass_container));

        // A track tutorial that was running resumes only while recording, continuing from the
        // saved prompt through the remaining ones; otherwise, or for an unknown prompt, the
        // tutorial is finished.
        if (!settingsController.getBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN(), false) &&
                (trackTutorialController.getTutorialProgress() != TrackTutorialController.TrackTutorialPrompt.NOT_RUNNING)) {
            ArrayList<TrackTutorialController.TrackTutorialPrompt> promptList = new ArrayList<>();
            switch (trackTutorialController.getTutorialProgress()) {
                case VIEW_LOCATION_PROMPT:
                    if (trackRecordingController.isRecording()) {
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT);
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT);
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT);
                        continueToFinishTrackTutorial(promptList, true);
                    } else {
                        trackTutorialController.finishTutorial();
                    }
                    break;
                case BEGIN_RECORDING_PROMPT:
                    if (trackRecordingController.isRecording()) {
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT);
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT);
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT);
                        continueToFinishTrackTutorial(promptList, true);
                    } else {
                        trackTutorialController.finishTutorial();
                    }
                    break;
                case STAT_BAR_PROMPT:
                    if (trackRecordingController.isRecording()) {
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT);
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT);
                        continueToFinishTrackTutorial(promptList, true);
                    } else {
                        trackTutorialController.finishTutorial();
                    }
                    break;
                case FINISH_RECORDING_PROMPT:
                    if (trackRecordingController.isRecording()) {
                        promptList.add(TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT);
                        continueToFinishTrackTutorial(promptList, true);
                    } else {
                        trackTutorialController.finishTutorial();
                    }
                    break;
                default:
                    trackTutorialController.finishTutorial();
            }
        }

        // Fullscreen is applied after all buttons are found, since it changes their visibility.
        updateFullscreenState();

        Fragment mapFragment = activity.getMapFragment();

        // commitNowAllowingStateLoss runs the replacement synchronously, so the stat container is
        // attached before its recording control is observed.
        if (mapFragment != null && mapFragment.isAdded()) {
            mapStatContainer = new MapStatContainer();
            FragmentTransaction transaction = mapFragment.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.stat_bar, mapStatContainer);
            transaction.commitNowAllowingStateLoss();

            mapStatContainer.getRecordingControlStat().observe(
                activity, new LiveDataObserver(this, 1));
        } else {
            logger.error("Failed to replace bottom bar statistics, MapFragment is not attached");
        }

        // The FPS label observer follows the fragment's view lifecycle and stops with it.
        if (mapFragment != null) {
            settingsController.getLiveBoolean(
                settingsKeys.KEY_DEBUG_MAPBOX_FPS_DISPLAY(), false)
                .observe(mapFragment.getViewLifecycleOwner(),
                    new LiveDataObserver(this, 2));
        }
    }

    public void continueToFinishTrackTutorial(ArrayList<TrackTutorialController.TrackTutorialPrompt> promptsToShow, boolean shouldDelay) {
        // Without a location the prompts wait for the first update through a tutorial location
        // listener. With one, the elevation stat is observed with a counter starting at 0, and the
        // prompts continue from that observer.
        if (gpsProvider.getLocation() == null) {
            UIUtils.showDefaultLongToast(R.string.toast_waiting_for_gps);
            gpsProvider.addLocationListener(new TutorialLocationListener(this, promptsToShow, shouldDelay));
            UIUtils.showDefaultToast(getApp(), R.string.location_error);
        } else {
            Location loc = gpsProvider.getLocation();
            AtomicInteger satellites = new AtomicInteger(0);
            if (mapStatContainer != null) {
                mapStatContainer.getElevationStat().observe(
                    app.getMainActivity(), new TutorialPromptObserver(this, satellites, shouldDelay, promptsToShow, loc));
            }
        }
    }

    public void showDrawerTapPrompt(BottomSheetDrawerFragment placesFragment) {
        View viewToBlink = placesFragment.getTutorialButton();
        if (viewToBlink != null) {
            routeTutorialController.showTapDrawerPrompt(viewToBlink);
        }
    }

    /**
     * Without the overlay root the tutorial cannot show its prompt and is finished instead. The
     * frame is made invisible before the controller shows the prompt.
     */
    public void showTapMapStartPrompt() {
        if (mapOverlayRoot == null) {
            routeTutorialController.finishTutorial();
            return;
        }
        animateToPoint(RouteTutorialController.Companion.getSTART_POINT(), 14);
        FrameLayout tutorialFrame = mapOverlayRoot.findViewById(R.id.tutorialFrame);
        View tutorialPoint = mapOverlayRoot.findViewById(R.id.tutorialPoint);
        tutorialFrame.setVisibility(View.INVISIBLE);
        routeTutorialController.showTapMapStartPrompt(tutorialPoint, tutorialFrame);
    }

    public void zoomToRouteTutorialEnd() {
        animateToPoint(RouteTutorialController.Companion.getEND_POINT(), 13);
    }

    public void showTapSavedPrompt() {
        routeTutorialController.setTutorialProgress(RouteTutorialController.RouteTutorialPrompt.TAP_SAVED_PROMPT);
        View savedView = app.getMainActivity().getTabBar();
        routeTutorialController.showTapSavedPrompt(savedView);
    }

    /**
     * Starts only when the tutorial was never shown and is not already running.
     */
    public void startRouteTutorial() {
        if (settingsController.getBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN(), false) ||
                routeTutorialController.getTutorialProgress() != RouteTutorialController.RouteTutorialPrompt.NOT_RUNNING) {
            return;
        }
        routeTutorialController.startTutorial();
        showTapMapStartPrompt();
    }

    /**
     * Same guard as the route tutorial; the recording control view is handed over only when the
     * stat container already has one.
     */
    public void startTrackTutorial() {
        if (settingsController.getBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN(), false) ||
                trackTutorialController.getTutorialProgress() != TrackTutorialController.TrackTutorialPrompt.NOT_RUNNING) {
            return;
        }
        trackTutorialController.startTutorial();
        View finishedView = null;
        if (mapStatContainer != null) {
            RecordingControlStat recordingControlStat = mapStatContainer.getRecordingControlStat().getValue();
            if (recordingControlStat != null) {
                finishedView = recordingControlStat.getView();
            }
        }
        if (finishedView != null) {
            trackTutorialController.setRecordingControlStat(finishedView);
        }
    }

    /**
     * Updating the label text is posted to the main thread.
     */
    public final void updateZoomLabel() {
        if (settingsController.getBoolean(settingsKeys.KEY_ZOOM_VISIBLE(), false)) {
            zoomLabel.setVisibility(View.VISIBLE);
            if (zoomLabel != null) {
                app.runOnMainThread(new MainMapRunnable(this, 2));
            }
        } else {
            zoomLabel.setVisibility(View.GONE);
        }
    }

    public final void updateStatsExpandedVisibility() {
        if (getOverlayView() == null) {
            return;
        }
        boolean enableStatsViewContainer =
                settingsController.getBoolean(settingsKeys.KEY_MAP_STATS_EXPANDED(), true);
        // This local shadows the field of the same name and looks up a different view id, the
        // outer stats container.
        ViewGroup statBarContainer = getOverlayView().findViewById(R.id.stat_bar_container);
        if (statBarContainer == null) {
            return;
        }
        if (enableStatsViewContainer) {
            statBarContainer.setVisibility(View.VISIBLE);
        } else {
            statBarContainer.setVisibility(View.GONE);
        }
    }

    public final void updateZoomButtons() {
        if (getOverlayView() == null) {
            return;
        }
        ImageButton zoomIn = getOverlayView().findViewById(R.id.zoom_in_btn);
        ImageButton zoomOut = getOverlayView().findViewById(R.id.zoom_out_btn);
        if (zoomIn == null || zoomOut == null) {
            return;
        }
        if (settingsController.getBoolean(settingsKeys.KEY_ZOOM_BUTTONS(), false)) {
            zoomIn.setVisibility(View.VISIBLE);
            zoomOut.setVisibility(View.VISIBLE);

            zoomIn.setOnClickListener(
                    new ClickListener(this, 0));
            zoomOut.setOnClickListener(
                    new ClickListener(this, 1));
        } else {
            zoomIn.setVisibility(View.GONE);
            zoomOut.setVisibility(View.GONE);
        }
    }

    /**
     * These parameters shadow the pending dialog fields and are passed straight to the deferred
     * task.
     */
    public void startWaypointCreation(
            @NonNull MarkWaypoint.Location locationType,
            @NonNull ItlyEventSource source,
            @Nullable Location waypointLocation,
            @Nullable String waypointName) {
        runWhenMapFragmentReady(
                new MapActionRunnable(this, waypointLocation, waypointName, locationType, source, 2));
    }

    public void editWaypoint(
            @NonNull Waypoint existingWaypoint,
            @Nullable MarkWaypoint.Location markWaypointEvent,
            @NonNull ItlyEventSource event) {
        // The event enum is converted by name to the analytics enum; a name missing there makes
        // valueOf throw, and null stays null.
        WaypointMarkingBehavior markLocation = new WaypointMarkingBehavior(
                app.getMainActivity().getMapView(), existingWaypoint,
                markWaypointEvent == null ? null : com.amplitude.ampli.MarkWaypoint.Location.valueOf(markWaypointEvent.name()), event);
        runWhenMapFragmentReady(() -> app.getMainActivity().getMapFragment().setMapBehavior(markLocation));
    }

    /**
     * Runs the task at once when the map fragment has a behavior and a view; otherwise it is
     * queued until the fragment finishes creation.
     */
    public final void runWhenMapFragmentReady(Runnable runnable) {
        MapFragment mf = app.getMainActivity().getMapFragment();
        if (mf.getCurrentBehavior() == null || mf.getView() == null) {
            mf.onCreateComplete(
                    new TwoArgDispatchRunnable(mf, 20, this, runnable));
        } else {
            runnable.run();
        }
    }

    public MutableLiveData<Point> getScrubbedElevationProfilePoint() {
        return scrubbedElevationPoint;
    }

    public MutableLiveData<Point> getDraggableElevationProfilePoint() {
        return draggableElevationPoint;
    }

    /**
     * A null model is logged and ignored. The item is stored as highlighted, and its provider is
     * invalidated directly, bypassing the refresh throttle.
     */
    public void setTemporaryElement(ElementModel elementModel, TemporaryMapItemRepository.TemporaryMapItemSource source) {
        if (elementModel == null) {
            logger.warn("Temporary element model not set");
            return;
        }
        TemporaryMapItemRepository.TemporaryMapItem item =
            temporaryMapItemRepository.setTemporaryMapItem(elementModel, true, source);
        if (item != null) {
            GeometryDataProvider provider = getProviderForItemType(item.getType(), true);
            if (provider != null) {
                provider.invalidate();
            }
        }
    }

    public void maybeHideTemporaryElement(long elementId, ElementType elementType, TemporaryMapItemRepository.TemporaryMapItemSource source) {
        // The item's own highlight flag picks the same provider that drew it, so the right layer
        // is refreshed.
        TemporaryMapItemRepository.TemporaryMapItem item = temporaryMapItemRepository.removeElementModel(elementId, elementType, source);
        if (item != null) {
            GeometryDataProvider provider = getProviderForItemType(item.getType(), item.isHighlighted());
            if (provider != null) {
                provider.invalidate();
            }
        }
    }

    /**
     * Highlighted lines go to the temporary track provider and others to the track provider; an
     * unmatched type gives null.
     */
    public final GeometryDataProvider getProviderForItemType(TemporaryMapItemRepository.TemporaryMapItemType type, boolean highlighted) {
        switch(type) {
            case Waypoint:
                return waypointDataProvider;
            case Linear:
                return highlighted ? temporaryTrackDataProvider : trackDataProvider;
            case Polygonal:
                return areaDataProvider;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public void setStyles(Boolean overrideSafeAreaLayout) {
        List<MapSource> sources = new ArrayList<>(mapSourceController.getVisibleSources());
        if (sources.isEmpty()) {
            CollectionUtils.addIfNotNull(sources, mapSourceController.getDefaultMapSource());
        }
        ArrayList<MapSource> styleSources = new ArrayList<>();
        for (GeometryDataProvider dataProvider : dataProviders) {
            String underlyingMapSourceKey = dataProvider.getUnderlyingMapSourceKey();
            if (underlyingMapSourceKey != null) {
                List<MapSource> mapSources =
                        mapSourceController.getSourcesBySourceKey(underlyingMapSourceKey);
                MapSource source = null;
                if (mapSources.size() > 0) {
                    source = mapSources.get(0);
                } else {
                    Map<String, MapSource> jsonSources =
                            mapSourceController.getJsonMapSourcesBySourceKey();
                    if (jsonSources != null) {
                        source = jsonSources.get(underlyingMapSourceKey);
                    }
                }
                if (source != null) {
                    // These setters change the source object returned by the controller, not a
                    // copy made here.
                    source.setHidden(true);
                    source.setOpacity(dataProvider.getUnderlyingMapSourceOpacity());
                    styleSources.add(source);
                } else {
                    logger.warn(
                            "Specified map source with key "
                                    + dataProvider.getUnderlyingMapSourceKey()
                                    + " not found for "
                                    + dataProvider.getClass().getSimpleName());
                }
            }
        }
        for (MapSource newSource : styleSources) {
            if (!sources.contains(newSource)) {
                sources.add(newSource);
            }
        }
        mapStyleManager.applyStyleToMapControllable(
                getMapView(),
                sources,
                isPitched(),
                app.getMainActivity().getMapFragment(),
                overrideSafeAreaLayout);
    }

    @Override
    public void setVectorOverlays(Style style) {
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (MapBehavior.UseMainMapBehavior) null;
            }
            super.setVectorOverlays(style);
        } catch (MapBehavior.UseMainMapBehavior e) {
            throw new IllegalStateException("MainMapBehavior must not throw UseMainMapBehavior.");
        }
        // The first provider's base layer is the anchor; an empty id is treated as none.
        String belowLayerId = null;
        if (dataProviders != null && !dataProviders.isEmpty()) {
            belowLayerId = dataProviders.get(0).getBaseLayerId();
        }
        // annotations are placed below this layer
        String belowLabelLayerId = MapStyleUtils.Companion.getBelowLabelLayerId(style,
                TextUtils.isEmpty(belowLayerId) ? null : belowLayerId);
        // One manager is created per style; onUnloadStyle and stop set it back to null.
        if (polylineAnnotationManager == null) {
            polylineAnnotationManager =
                    customAnnotationPlugin.createPolylineAnnotationManager(
                            new AnnotationConfig(
                                    belowLabelLayerId,
                                    null,
                                    null,
                                    null));
        }
        // A guidance update asked for before the manager existed is replayed now.
        if (guidancePending) {
            updateGuidancePolyline();
            guidancePending = false;
        }
        mapInteractionController.setupAnnotations();
        interactionLayerIds = mapInteractionController.getInteractionLayerIds();
        if (interactionLayerIds != null) {
            // Sorting by the style's layer order fixes the order in which tapped layers are
            // considered.
            interactionLayerIds.sort(
                new StyleLayerOrderComparator(style));
        }
    }

    @Override
    public boolean shouldClearMainMapOverlaysBeforeShowing() {
        return false;
    }

    public void showDetails(AbstractBaseDetails<?> details) {
        // Showing details is posted to the main thread.
        app.runOnMainThread(new ActionRunnable(8, this, details));
    }

    @Override
    public void start() {
        super.start();
        // Providers are only created here; they are started later in setDataProviders once a style
        // exists.
        synchronized (this) {
            logger.info("DataProvider: create");
            for (GeometryDataProvider dataProvider : dataProviders) {
                dataProvider.onCreate();
            }
        }
    }

    @Override
    public void stop() {
        // Teardown runs listeners, providers, annotations, the stat fragment and the overlay views
        // in that order. Any exception is logged and reported, and super.stop still runs
        // afterwards.
        try {
            cleanupEventListeners();
            stopDataProviders(getMapView().getMapboxMap().getStyle());
            synchronized (this) {
                logger.info("DataProvider: destroy");
                // Providers are destroyed only if the behavior was started, checked before
                // super.stop runs.
                if (isStarted()) {
                    for (GeometryDataProvider dataProvider : dataProviders) {
                        dataProvider.onDestroy();
                    }
                }
            }
            mapInteractionController.destroyAnnotations();
            if (polylineAnnotationManager != null) {
                customAnnotationPlugin.removeAnnotationManager(polylineAnnotationManager);
                guidanceOptions = null;
                polylineAnnotationManager = null;
            }
            if (mapStatContainer != null && app.getMainActivity() != null) {
                Fragment mapFragment = app.getMainActivity().getMapFragment();
                // The stat container reference is cleared only when the fragment could be removed.
                if (mapFragment != null && mapFragment.isAdded()) {
                    FragmentTransaction transaction = mapFragment.getChildFragmentManager().beginTransaction();
                    transaction.remove(mapStatContainer);
                    transaction.commitAllowingStateLoss();
                    mapStatContainer = null;
                }
            }
            if (mapOverlayRoot != null) {
                mapOverlayRoot.removeAllViews();
                mapOverlayRoot = null;
            }
            if (getControlContainer() != null) {
                getControlContainer().removeAllViews();
                setControlContainer(null);
            }
            if (getOverlayView() != null) {
                getOverlayView().removeAllViews();
                setOverlayView(null);
            }
            app.getMainActivity().detachMapboxCompass();
        } catch (Exception e) {
            logger.error("error cleaning up", e);
            LogUtil.crashLibrary(e);
        }
        super.stop();
    }
}
