/*
 * Runs the app's main screen. It builds the themed window, the bottom-tab navigation, the
 * bottom-sheet drawers and the Mapbox map in onCreate, then turns launch and new intents into
 * imports or in-app links through handleIntent and handleUri. Navigation helpers resolve against
 * the selected tab's NavController, which navControllerLiveData publishes; on tablets, map-driven
 * navigation goes through the sidebar's controller instead. Drawers live in two maps: nav graph to
 * drawer id, and drawer id to fragment, kept in registration order. The map fragment is created
 * lazily, shared, and can be replaced through setMainMap. Shared-preference listening starts in
 * onCreate and ends in onDestroy.
 */
package com.dalsatix.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NavigationRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.PermissionChecker;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraBoundsOptions;
import com.mapbox.maps.ExtensionUtils;
import com.mapbox.maps.MapControllable;
import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.Plugin;
import com.mapbox.maps.plugin.compass.CompassView;
import com.mapbox.maps.plugin.compass.CompassViewPlugin;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.auth.ReauthFragment;
import app.auth.AuthIntents;
import app.auth.ReauthBypassOption;
import com.dalsatix.activities.di.ActivityAggregatorEntryPoint;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.camera.CameraController;
import com.dalsatix.camera.FlexibleContentPickerContract;
import com.dalsatix.dialogs.WhatsNewDialog;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.OnMapStyleLoaded;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MapBehavior;
import com.dalsatix.navigation.BottomNavigationExtensions;
import com.dalsatix.navigation.TabletMapNavHostFragment;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.notifications.Notification;
import com.dalsatix.notifications.NotificationProvider;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;
import com.dalsatix.settings.PreferenceAccountFragmentDirections;
import com.dalsatix.settings.PreferenceDebugFragmentDirections;
import com.dalsatix.settings.PreferenceHelpFragmentDirections;
import com.dalsatix.settings.PreferenceMainFragmentDirections;
import com.dalsatix.settings.SettingsConstants;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.FileImporter;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.util.ItlyReauthTrigger;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.NavController_Kt;
import com.dalsatix.util.OnTrimMemoryListener;
import com.dalsatix.util.PermissionCheck;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.weather.WeatherController;

import dagger.Lazy;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

import ly.iterative.itly.CreateAccount;
import ly.iterative.itly.Itly;
import ly.iterative.itly.OpenDisambiguationDrawer;
import ly.iterative.itly.LogIn;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import unnamed.MemoryTrimConsumer;
import unnamed.LoginObserver;
import unnamed.NotificationsLoader;
import unnamed.SearchResultListener;
import unnamed.MapPacksOpenedEvent;
import unnamed.TapDisambiguationTask;
import unnamed.SingleTargetTaskRunnable;
import unnamed.EntryList;
import unnamed.PhotoPermissionCallback;
import unnamed.SwitchedTaskRunnable;
import unnamed.ItlyEventRunnable;
import unnamed.HiltBaseActivity;
import unnamed.MemoryListenerFilter;
import unnamed.SwitchingObserver;
import unnamed.MainActivityDrawerCloseHandler;
import unnamed.NoOpTouchListener;
import unnamed.DialogPositiveListener;
import unnamed.QuitDialogClickListener;
import unnamed.SearchResultHandler;
import unnamed.ItemMapper;
import unnamed.MultiCallbackDispatcher;
import unnamed.DispatchingClickListener;

/**
 * Hosts the map and tabs. Settings screens reach it through onPreferenceStartFragment. Map
 * components reach the map view, style callback and main behavior through MainMap. The dark-mode
 * and keep-screen-on settings act on it live through onSharedPreferenceChanged.
 */
@AndroidEntryPoint
public class MainActivity
        extends HiltBaseActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
                MainMap,
                SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Key under which onSaveInstanceState stores whether the tablet sidebar was visible; onCreate
     * reads it back only when isTablet() is true.
     */
    public static final String SIDEBAR_IS_OPEN = "open_sidebar";
    /**
     * Key for the selected bottom-tab menu id, written on save and passed back to
     * setSelectedItemId on restore.
     */
    public static final String SELECTED_TAB_KEY = "selected_tab";
    /**
     * Written on save with the current isTablet() value; the onCreate shown here does not read it.
     */
    public static final String WAS_TABLET_KEY = "was_tablet";
    /**
     * Same string as Intent.ACTION_MAIN; onCreate opens the community tab on a fresh launch only
     * when the launch intent carries this action.
     */
    public static final String DEFAULT_ACTION = "android.intent.action.MAIN";
    public static final String ACTION_LAUNCH_MAIN_ACTIVITY =
            "com.dalsatix.gaiagps.android.MainActivity";

    /**
     * Shared by every instance; most failures below are logged here instead of thrown.
     */
    public static final Logger logger = LogUtil.getLogger(MainActivity.class);

    /**
     * Taken from the application in onCreate before super.onCreate, because the theme and screen
     * flags are read from it before any view exists.
     */
    public SettingsController settingsController;
    public SettingsKeys settingsKeys;
    public MapView mapView;
    public BottomNavigationView bottomNavigationView;
    /**
     * Cached Mapbox compass view once attachMapboxCompass has found it among mapView's children;
     * null again after detachMapboxCompass returns it to the map.
     */
    public View compassView;
    public View tabletSidebar;
    /**
     * Built on the first call to getNotificationProviders and reused after that.
     */
    private ImmutableList<NotificationProvider> notificationProviders;
    /**
     * Dark-mode setting applied most recently; null until the first applyDarkMode call, so that
     * call never triggers recreate.
     */
    public String lastDarkMode;

    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so a listener can add or remove
     * itself during a dispatch without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<NotificationProvider.OnNotificationsFetchedListener>
            onNotificationsFetchedListeners = new CopyOnWriteArrayList<>();

    /**
     * Held weakly so this activity does not keep the sidebar button alive after its view goes
     * away.
     */
    public WeakReference<FloatingActionButton> sidebarButtonRef;
    /**
     * Set only on tablets; its controller drives map-originated navigation in navigateFromMap.
     */
    public TabletMapNavHostFragment tabletNavHostFragment;
    public NavController tabletNavController;
    /**
     * Emits the NavController of the selected bottom tab; getCurrentNavController and the navigate
     * helpers read its current value, which can be null before the first emission.
     */
    public LiveData<NavController> navControllerLiveData;
    /**
     * Guards loadNotifications against starting a second load. Volatile so that a write made on
     * another thread is seen by the check.
     */
    public volatile boolean notificationsLoading;
    public Toolbar mainToolbar;
    /**
     * Returned by getStatusBarHeight; stays 0 until something assigns it.
     */
    public int statusBarHeight;

    /**
     * Nav graph resource id to drawer id. It is filled in onCreate only for the drawers found in
     * the layout, so an absent drawer's graph maps to nothing.
     */
    public final HashMap<Integer, String> drawerIdsByNavGraph = new HashMap<>();
    /**
     * A LinkedHashMap keeps the onCreate registration order (search, features, map menu, save and
     * download, edit waypoint). getVisibleBottomDrawer relies on that order.
     */
    public final HashMap<String, BottomSheetDrawerFragment> drawersById = new LinkedHashMap<>();

    @Inject public GaiaCloudNotificationProvider gaiaCloudNotificationProvider;
    @Inject public LocalNotificationProvider localNotificationProvider;
    @Inject public AccountController accountController;
    @Inject public AppAuthController appAuthController;
    @Inject public CameraController cameraController;
    @Inject public SubscriptionController subscriptionController;
    @Inject public GaiaLinkResolver gaiaLinkResolver;
    @Inject public ThreadPoolExecutors threadPoolExecutors;
    @Inject public LocationRequestManager locationRequestManager;
    @Inject public Lazy<LogoutAlertDialog> logoutAlertDialog;
    @Inject public MapApplication app;
    @Inject public Lazy<FileImporter> fileImporter;
    @Inject public AnalyticsController analyticsController;
    @Inject public RemoteConfigValues remoteConfigValues;
    @Inject public GlobalMobilePropertyGroup globalMobilePropertyGroup;
    @Inject public DataProvidersObjectCache dataProvidersObjectCache;
    @Inject public RouteTutorialController routeTutorialController;
    @Inject public MapStyleManager mapStyleManager;
    @Inject public MapInteractionController mapInteractionController;
    @Inject public TrackRecordingController trackRecordingController;
    @Inject public WeatherController weatherController;
    @Inject public ReauthSnoozeFeature reauthSnoozeFeature;
    @Inject public QuerySearchLoader querySearchLoader;

    // launchers for activity results
    public final ActivityResultLauncher<Uri> takePictureLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.TakePicture(),
                    new MainActivityListener(2, this));

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires; results go to MainActivityListener(3, this).
     */
    public final ActivityResultLauncher<FlexibleContentPickerContract.ContentPickerInput>
            contentPickerLauncher =
                    registerForActivityResult(
                            new FlexibleContentPickerContract(),
                            new MainActivityListener(3, this));

    /**
     * Launched by launchPermissionContract with any set of permission strings; the map of grants
     * goes to MainActivityListener(4, this).
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new MainActivityListener(4, this));

    // Picked files are imported as shared files are, through handleUri.
    public final ActivityResultLauncher<String[]> filePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.OpenMultipleDocuments(),
                    uris -> {
                        // When the user cancels, OpenMultipleDocuments yields an empty list, so
                        // nothing is imported.
                        for (Uri uri : uris) {
                            handleUri(uri);
                        }
                    });

    /**
     * Weak references, so registering here does not keep a listener alive; onTrimMemory maps and
     * filters them before calling each one.
     */
    public final ArrayList<WeakReference<OnTrimMemoryListener>> memoryPressureListeners =
            new ArrayList<>();

    /**
     * Wraps the listener weakly, then removes the entries that MemoryListenerFilter(0) selects.
     * Those entries are first collected into a separate list so the removal does not iterate the
     * list it changes.
     */
    public void addMemoryPressureListener(OnTrimMemoryListener listener) {
        memoryPressureListeners.add(new WeakReference<>(listener));
        memoryPressureListeners.removeAll(
                (List)
                        memoryPressureListeners.stream()
                                .filter(new MemoryListenerFilter(0))
                                .collect(Collectors.toList()));
    }

    public void addOnNotificationsFetchedListener(
            NotificationProvider.OnNotificationsFetchedListener onNotificationsFetchedListener) {
        onNotificationsFetchedListeners.add(onNotificationsFetchedListener);
    }

    public void removeOnNotificationsFetchedListener(
            NotificationProvider.OnNotificationsFetchedListener onNotificationsFetchedListener) {
        onNotificationsFetchedListeners.remove(onNotificationsFetchedListener);
    }

    /**
     * One observer instance, attached to the login LiveData by navigateToFirstActivity and
     * handlePrivacyPolicy. It is bound to this activity's lifecycle, so it stops receiving updates
     * when the activity is destroyed.
     */
    public final LoginObserver loginObserver = new LoginObserver(this, 0);

    /**
     * Asks for all the given permissions in one system request through permissionLauncher.
     */
    public void launchPermissionContract(String[] perms) {
        permissionLauncher.launch(perms);
    }

    /**
     * Moves the Mapbox compass into targetLayout. The first call scans mapView's direct children
     * for a CompassView and caches it; later calls reuse the cache. The view is removed from its
     * current parent first, because addView throws if the child already has a parent. If the map
     * has no compass child, nothing happens.
     */
    public void attachMapboxCompass(ViewGroup targetLayout) {
        View foundCompass = compassView;
        if (foundCompass == null) {
            for (int i = 0; i < mapView.getChildCount(); ++i) {
                View child = mapView.getChildAt(i);
                if (child instanceof CompassView) {
                    foundCompass = child;
                    compassView = foundCompass;
                    break;
                }
            }
        }
        if (foundCompass != null) {
            ViewGroup parent = (ViewGroup) foundCompass.getParent();
            if (parent != null) {
                parent.removeView(foundCompass);
            }
            targetLayout.addView(foundCompass);
        }
    }

    /**
     * Undoes attachMapboxCompass by putting the compass back into mapView and clearing the cache,
     * so the next attach scans the map's children again. It does nothing when no compass is
     * cached.
     */
    public void detachMapboxCompass() {
        if (compassView != null) {
            ViewGroup parent = (ViewGroup) compassView.getParent();
            if (parent != null) {
                parent.removeView(compassView);
            }
            mapView.addView(compassView);
            compassView = null;
        }
    }

    /**
     * Direct accessors kept for callers that have not moved to the injected fields.
     */
    @Deprecated
    public CameraController getCameraController() {
        return cameraController;
    }

    @Override
    @Deprecated
    public MapStyleManager getMapStyleManager() {
        return mapStyleManager;
    }

    @Override
    @Nullable
    public MapInteractionController getInteractionController() {
        return mapInteractionController;
    }

    /**
     * Read from a resource boolean on each call, so it follows the resource qualifiers of the
     * current configuration.
     */
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Picks the dark or light map theme. Dark applies when the setting is ON, or SYSTEM while the
     * device is in dark mode; any other value gives light. Case is ignored for that choice. When
     * the value differs from the previous call, the activity is recreated. For example, going from
     * SYSTEM to ON calls recreate(), while the very first call, with lastDarkMode still null, only
     * applies the style.
     */
    public final void applyDarkMode(String selectedMode) {

        MapApplication application = (MapApplication) getApplication();
        boolean isDarkMode =
                selectedMode.equalsIgnoreCase(SettingsConstants.DarkModeSettings.ON.name())
                        || (selectedMode.equalsIgnoreCase(
                                        SettingsConstants.DarkModeSettings.SYSTEM.name())
                                && application.getDeviceUtils().isDarkMode(application));
        // With force false, Theme.applyStyle only adds attributes the theme does not already
        // define, layered over the AppTheme that onCreate set first.
        getTheme().applyStyle(isDarkMode ? R.style.DarkMapTheme : R.style.LightMapTheme, false);

        // A recreated activity is a new instance whose lastDarkMode is null, so its own onCreate
        // call cannot recreate it again.
        if ((lastDarkMode != null) && (!selectedMode.equals(lastDarkMode))) {
            recreate();
        }

        lastDarkMode = selectedMode;
    }

    /**
     * Runs in a fixed order. Theme, dark mode and the keep-screen-on flag come before
     * super.onCreate so they apply before any view is inflated. Injected fields are used only
     * after super.onCreate. The layout is set before views are looked up, drawers are registered
     * before the launch intent is handled, and the map view is built last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this instance with the application before anything else, so code reaching the
        // activity through the application finds it during creation.
        MapApplication.getInstance().setMainActivity(this);
        settingsController = MapApplication.getInstance().getSettingsController();
        settingsKeys = new SettingsKeys(getApplicationContext());

        // first, be EDGE-TO-EDGE
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Apply base theme before super.onCreate()
        setTheme(R.style.AppTheme);

        // Uses the same key and default as onSharedPreferenceChanged, so startup and live changes
        // pick the same theme.
        applyDarkMode(
                settingsController
                        .getSharedPreferences()
                        .getString(
                                settingsKeys.KEY_MAP_DARK_MODE(),
                                SettingsConstants.DarkModeSettings.mapDefault().name()));

        // Startup counterpart of toggleKeepScreenOn; only the set flag is applied here, because a
        // new window starts with the flag cleared.
        boolean keepScreenOn =
                settingsController.getBoolean(settingsKeys.KEY_KEEP_SCREEN_ON(), false);
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        super.onCreate(savedInstanceState);
        logger.info("onCreate");

        // SharedPreferences holds this listener weakly; onDestroy unregisters it.
        settingsController.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Remote values are fetched asynchronously; the result goes to MainActivityListener(0,
        // this).
        remoteConfigValues.fetchRemoteValues(new MainActivityListener(0, this));

        // Insets for the root view are handled by MainActivityListener(1, this) once the layout
        // exists.
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.root_view), new MainActivityListener(1, this));

        // Created here and used later by requestNotificationPermissionIfNecessary and showCamera.
        permission = new PermissionCheck();

        // Register this activity with the location request manager
        locationRequestManager.registerActivity(this);

        // The toolbar is optional in the layout; without it no support action bar is set, and the
        // next block logs an error.
        mainToolbar = findViewById(R.id.main_toolbar);
        if (mainToolbar != null) {
            setSupportActionBar(mainToolbar);
        }

        // enable the "up" arrow in the toolbar
        ActionBar actionBar = getSupportActionBar();
        // The up arrow sends android.R.id.home to onOptionsItemSelected, which treats it as a back
        // press.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        } else {
            logger.error("Failed to get support action bar");
        }

        // The tablet layout hosts a sidebar nav host. It must exist there because its controller
        // is read at once, and the sidebar starts visible.
        if (isTablet()) {
            tabletSidebar = findViewById(R.id.tablet_nav_container);
            tabletNavHostFragment =
                    (TabletMapNavHostFragment)
                            getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            tabletNavController = tabletNavHostFragment.getNavController();
            // always start showing the sidebar on tablet.
            showTabletSidebar();
        }
        // On a fresh launch (no saved state) the splash overlay is told to show the icon; on a
        // restore it is hidden.
        bottomNavigationView = findViewById(R.id.bottom_bar);
        updateSplashOverlay(savedInstanceState == null);

        // The tab list depends on the device type. The returned LiveData emits the selected tab's
        // NavController, and MainActivityListener(6, this) is handed to the setup as well.
        LiveData<NavController> navControllers =
                BottomNavigationExtensions.setupNavWithNavController(
                        bottomNavigationView,
                        isTablet()
                                ? BottomNavigationExtensions.getBottomTabsTablet()
                                : BottomNavigationExtensions.getBottomTabs(),
                        getSupportFragmentManager(),
                        app,
                        R.id.nav_host_container,
                        getIntent(),
                        new MainActivityListener(6, this));

        // The observer is tied to this activity's lifecycle; the LiveData is also kept for the
        // navigation helpers.
        navControllers.observe(this, new SwitchingObserver(this, 1));
        navControllerLiveData = navControllers;

        // On restore, the saved tab is selected again. On a tablet the sidebar then follows the
        // saved visibility, which overrides the showTabletSidebar call above.
        if (savedInstanceState != null) {
            logger.error(
                    "READ SAVED selected tab is: {}", savedInstanceState.getInt(SELECTED_TAB_KEY));

            // Bundle.getInt returns 0 when the key is missing.
            bottomNavigationView.setSelectedItemId(savedInstanceState.getInt(SELECTED_TAB_KEY));
            // restore the tablet sidebar state
            if (isTablet()) {
                if (savedInstanceState.getBoolean(SIDEBAR_IS_OPEN)) {
                    showTabletSidebar();
                } else {
                    hideTabletSidebar();
                }
            }
        }

        // Each drawer found in the layout is registered under its graph and its id. The order of
        // these blocks sets the front-to-back order that getVisibleBottomDrawer uses.
        BottomSheetDrawerFragment drawerFragment =
                (BottomSheetDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.search_drawer);

        // The search drawer gets MainActivityDrawerCloseHandler(0, this) and the features drawer
        // handler 1; the remaining three drawers get no close handler here.
        if (drawerFragment != null) {
            drawerFragment.addDrawerCloseListener(new MainActivityDrawerCloseHandler(0, this));
            drawerIdsByNavGraph.put(R.navigation.search_nav_graph, drawerFragment.getDrawerId2());
            drawersById.put(drawerFragment.getDrawerId2(), drawerFragment);
        }

        BottomSheetDrawerFragment featuresDrawer =
                (BottomSheetDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.features_list_drawer);
        if (featuresDrawer != null) {
            featuresDrawer.addDrawerCloseListener(new MainActivityDrawerCloseHandler(1, this));
            drawerIdsByNavGraph.put(R.navigation.features_nav_graph, featuresDrawer.getDrawerId2());
            drawersById.put(featuresDrawer.getDrawerId2(), featuresDrawer);
        }

        BottomSheetDrawerFragment mapMenuDrawer =
                (BottomSheetDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.map_menu_drawer);
        if (mapMenuDrawer != null) {
            // Expanded offset comes from a dimension resource, shared with the edit-waypoint
            // drawer.
            mapMenuDrawer.setExpandedOffsetFromRes(R.dimen.map_menu_drawer_offset);
            drawerIdsByNavGraph.put(
                    R.navigation.map_menu_nav_graph, mapMenuDrawer.getDrawerId2());
            drawersById.put(mapMenuDrawer.getDrawerId2(), mapMenuDrawer);
        }

        BottomSheetDrawerFragment saveDrawer =
                (BottomSheetDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.save_and_download_drawer);

        if (saveDrawer != null) {
            // The save-and-download drawer shows no header and cannot be hidden.
            saveDrawer.setHeaderHidden(true);
            saveDrawer.setAllowDrawerHide(false);
            drawerIdsByNavGraph.put(
                    R.navigation.save_and_download_nav_graph, saveDrawer.getDrawerId2());
            drawersById.put(saveDrawer.getDrawerId2(), saveDrawer);
        }

        BottomSheetDrawerFragment editWaypointDrawer =
                (BottomSheetDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.edit_waypoint_drawer);

        if (editWaypointDrawer != null) {
            editWaypointDrawer.setAllowDrawerHide(false);
            editWaypointDrawer.setExpandedOffsetFromRes(R.dimen.map_menu_drawer_offset);
            drawerIdsByNavGraph.put(
                    R.navigation.edit_waypoint_nav_graph, editWaypointDrawer.getDrawerId2());
            drawersById.put(editWaypointDrawer.getDrawerId2(), editWaypointDrawer);
        }

        // Every registered drawer reports size changes to MainActivityListener(5, this); the null
        // check skips an id with no fragment.
        for (String drawerId : drawersById.keySet()) {
            BottomSheetDrawerFragment drawer = drawersById.get(drawerId);
            if (drawer == null) {
                continue;
            }
            drawer.setDrawerSizeChangeListener(new MainActivityListener(5, this));
        }

        // handle the launch intent only once
        Intent intent = getIntent();
        // Handles the launch intent once. The "used" extra marks it, so any later onCreate that
        // sees this intent with the marker set skips it.
        if (intent != null) {
            boolean alreadyParsedIntent = false;
            // getExtras returns null when the intent has no extras; requireNonNull then throws,
            // the catch swallows it, and alreadyParsedIntent stays false.
            try {
                alreadyParsedIntent =
                        Objects.requireNonNull(intent.getExtras()).getBoolean("used");
            } catch (NullPointerException e) {
                // the intent has no extras
            }
            if (!alreadyParsedIntent) {
                intent.putExtra("used", true);
                handleIntent(intent);
            }
        }

        // When the app folder is valid, the what's-new dialog may show. Otherwise a dialog that
        // cannot be cancelled offers only a reset to the default folder or quitting.
        if (MapApplication.getInstance().validAppDir) {
            showWhatsNewDialog();
        } else {
            // Warn the user and prompt to reset to default.
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.invalid_root_folder_startup_msg)
                    .setPositiveButton(
                            R.string.invalid_root_folder_reset_to_default,
                            new DialogPositiveListener(this, 0))
                    .setNegativeButton(
                            R.string.invalid_root_folder_close_app,
                            QuitDialogClickListener.INSTANCE)
                    .setCancelable(false)
                    .show();
        }

        // True only for a fresh launch, not a restore, whose intent has the MAIN action.
        boolean needsMapAuthenticated;
        needsMapAuthenticated =
                savedInstanceState == null
                        && DEFAULT_ACTION.equals(getIntent().getAction());
        // With OAS credentials such a launch opens the community tab; every other case hides the
        // splash overlay now.
        if (appAuthController.getHasOasCredentials() && needsMapAuthenticated) {
            logger.info("Launch is showing the community tab");
            showCommunityTab();
        } else {
            updateSplashOverlay(false);
        }

        // set up the map view

        EntryList pluginIds = new EntryList();
        // Only these five plugins are loaded into the map. setCompassEnabled looks the compass up
        // by the same id string.
        pluginIds.add(new Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"));
        pluginIds.add(new Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"));
        pluginIds.add(new Plugin.Mapbox("MAPBOX_COMPASS_PLUGIN_ID"));
        pluginIds.add(new Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"));
        pluginIds.add(new Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID"));

        MapInitOptions.Companion mapOptions = MapInitOptions.Companion;
        // The map starts at the camera position the settings last stored.
        mapView =
                new MapView(
                        this,
                        new MapInitOptions(
                                this,
                                mapOptions.getDefaultResourceOptions(this),
                                mapOptions.getDefaultMapOptions(this),
                                pluginIds,
                                settingsController.getLastCameraPosition(),
                                false,
                                null,
                                null));
        // limit the camera's pitch and zoom
        mapView.getMapboxMap()
                .setBounds(
                        new CameraBoundsOptions.Builder()
                                .minPitch(0.0)
                                .maxPitch(75.0)
                                .minZoom(0.0)
                                .maxZoom(20.0)
                                .build());
        // The map view is added to the layout's placeholder in code, not inflated, so mapView is
        // null until this point; isMapViewReady reports exactly that.
        FrameLayout mainPlaceholder = findViewById(R.id.map_view_container);
        mainPlaceholder.addView(mapView);

        // Runs after the map view exists.
        mapStyleManager.regenerateMapStyles();
    }

    /**
     * Acts only while the overlay is visible. false hides it for good. true keeps it, installs
     * NoOpTouchListener on it and lets the device utilities set the launch icon, so a hidden
     * overlay is never shown again here.
     */
    public final void updateSplashOverlay(Boolean showIcon) {
        FrameLayout splashOverlay = findViewById(R.id.splash_overlay);
        if (splashOverlay != null && splashOverlay.getVisibility() == View.VISIBLE) {
            if (!showIcon) {
                splashOverlay.setVisibility(View.GONE);
                return;
            }
            logger.info("setting themed application icon into splash screen");
            splashOverlay.setOnTouchListener(new NoOpTouchListener());
            ((MapApplication) getApplication()).getDeviceUtils().setLaunchOverlayIcon(splashOverlay);
        }
    }

    /**
     * Creates the map fragment on first use and shares it with getStyleLoaderCallback. setMainMap
     * can replace it. This method does not add the fragment to a fragment manager.
     */
    public MapFragment getMapFragment() {
        if (mainMap == null) {
            mainMap = new MapFragment();
        }
        return mainMap;
    }

    /**
     * Returns the map to its main behavior while the asking behavior is still the current one: after
     * the step under way (a switch away from a behavior pauses it and so asks this), or, asked while
     * the map is paused, when the map resumes.
     */
    public void openMapFragmentMenu() {
        MapFragment map = getMapFragment();
        MapBehavior asking = map.getCurrentBehavior();
        // Compares behaviors by identity, so if any other behavior became current in the meantime,
        // the deferred return is dropped.
        Runnable toMain = () -> { if (map.getCurrentBehavior() == asking) map.showMainMapBehavior(); };
        if (map.isResumed()) {
            map.requireView().post(toMain);
        } else {
            map.onCreateComplete(toMain);
        }
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * True once onCreate has built the map view; false before that.
     */
    public boolean isMapViewReady() {
        return mapView != null;
    }

    public BottomNavigationView getTabBar() {
        return bottomNavigationView;
    }

    /**
     * Keeps the button weakly and brings its click handler and icon up to date at once.
     */
    public void setTabletSidebarShowHideButton(FloatingActionButton b) {
        this.sidebarButtonRef = new WeakReference<>(b);
        updateTabletSidebarButton();
    }

    /**
     * Re-sets DispatchingClickListener(this, 4) as the click handler on each call and picks the
     * close icon while the sidebar is visible, otherwise the open icon. It does nothing when no
     * button was set or the button has been collected.
     */
    public final void updateTabletSidebarButton() {
        if (this.sidebarButtonRef != null) {
            FloatingActionButton b = this.sidebarButtonRef.get();
            if (b == null) {
                return;
            }
            b.setOnClickListener(new DispatchingClickListener(this, 4));
            if (sidebarIsOpen()) {
                b.setImageResource(R.drawable.ic_sidebar_close);
            } else {
                b.setImageResource(R.drawable.ic_sidebar_open);
            }
        }
    }

    /**
     * Stores the selected tab, the device type and the sidebar visibility for onCreate to read
     * back.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_TAB_KEY, bottomNavigationView.getSelectedItemId());
        outState.putBoolean(WAS_TABLET_KEY, isTablet());
        outState.putBoolean(SIDEBAR_IS_OPEN, sidebarIsOpen());
    }

    /**
     * Always false on phones, where tabletSidebar stays null.
     */
    public boolean sidebarIsOpen() {
        return tabletSidebar != null && tabletSidebar.getVisibility() == View.VISIBLE;
    }

    /**
     * Switches tabs only when no map edit blocks it and the tab is not already selected, so a
     * repeated call does not select the same item again.
     */
    public void showSavedTab() {
        if (ensureNoEditsInProgress()
                && bottomNavigationView.getSelectedItemId() != R.id.saved_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.saved_nav_graph);
        }
    }

    /**
     * Unlike the other tab switches, this one is not blocked by an edit in progress, so it also
     * works while a non-main behavior is active.
     */
    public void showMapTab() {
        if (bottomNavigationView.getSelectedItemId() != R.id.map_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.map_nav_graph);
        }
    }

    public void showSearchTab() {
        if (ensureNoEditsInProgress()
                && bottomNavigationView.getSelectedItemId() != R.id.search_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.search_nav_graph);
        }
    }

    public void showCommunityTab() {
        if (ensureNoEditsInProgress()
                && bottomNavigationView.getSelectedItemId() != R.id.community_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.community_nav_graph);
        }
    }

    public void showTripTab() {
        if (ensureNoEditsInProgress()
                && bottomNavigationView.getSelectedItemId() != R.id.trip_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.trip_nav_graph);
        }
    }

    public void showSettingsTab() {
        if (ensureNoEditsInProgress()
                && bottomNavigationView.getSelectedItemId() != R.id.settings_nav_graph) {
            bottomNavigationView.setSelectedItemId(R.id.settings_nav_graph);
        }
    }

    /**
     * Returns false, after showing a toast, only when a behavior other than the main one is
     * current and gives a string resource through getSecondaryId. For example, with an editing
     * behavior whose getSecondaryId returns a warning string, the toast shows that string and the
     * tab switch is refused. If no map fragment exists yet, nothing can be in progress, so it
     * returns true.
     */
    public boolean ensureNoEditsInProgress() {
        if (mainMap == null) {
            return true;
        }
        MapBehavior mainBehavior = mainMap.getMainBehavior();
        MapBehavior currentBehavior = mainMap.getCurrentBehavior();
        if (currentBehavior != null && currentBehavior != mainBehavior) {
            Integer editWarningStringRes =
                    mainMap.getCurrentBehavior().getSecondaryId();

            if (editWarningStringRes != null) {
                UIUtils.showDefaultToast(this, editWarningStringRes);
                return false;
            }
        }
        return true;
    }

    /**
     * The toolbar's up arrow acts as a back press; the item still goes on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * Resolves the directions against the selected tab's NavController.
     */
    public final void navigateWithDirections(NavDirections directions) {
        NavController_Kt.safeNavigate(getCurrentNavController(), directions);
    }

    /**
     * Settings screens are opened through navigation, not fragment transactions. The preference's
     * fragment class name selects a nav action on the current tab's controller. Returning true
     * tells PreferenceFragmentCompat the request is handled; an unknown name is logged and returns
     * false, leaving it to the library.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {

        String fragmentTag = pref.getFragment();
        switch (fragmentTag) {
            case "com.dalsatix.settings.PreferenceMapControlFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToMapControls());
                return true;
            case "com.dalsatix.settings.profile.ProfilePreferenceFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToProfilePreferenceFragment());
                return true;
            case "com.dalsatix.settings.PreferenceAccountFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceAccountFragment2());
                return true;
            case "com.dalsatix.settings.PreferenceStorageFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceStorageFragment());
                return true;
            case "com.dalsatix.settings.PreferenceLabsFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceLabsFragment());
                return true;
            case "com.dalsatix.settings.PreferenceDebugFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceDebugFragment());
                return true;
            // These actions come from the account, help and debug screens' directions. Navigation
            // resolves an action from the current destination, so they apply when navigation
            // starts on those screens.
            case "com.dalsatix.settings.PreferencePrivacyFragment":
                navigateWithDirections(
                        PreferenceAccountFragmentDirections
                                .actionPreferenceAccountFragmentToPreferencePrivacyFragment());
                return true;
            case "com.dalsatix.settings.AcknowledgementsFragment":
                navigateWithDirections(
                        PreferenceHelpFragmentDirections
                                .actionPreferenceHelpFragmentToAcknowledgementsFragment());
                return true;
            case "com.dalsatix.settings.PreferenceHelpFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceHelpFragment());
                return true;
            case "com.dalsatix.settings.DevicesPreference":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToDeviceHubFragment());
                return true;
            case "com.dalsatix.settings.PreferenceOfflineRoutingFragment":
                navigateWithDirections(
                        PreferenceDebugFragmentDirections
                                .actionPreferenceDebugFragmentToPreferenceOfflineRoutingFragment());
                return true;
            case "com.dalsatix.settings.PreferenceTurnByTurnFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceTurnByTurnFragment());
                return true;
            case "com.dalsatix.settings.ChangeEmailFragment":
                navigateWithDirections(
                        PreferenceAccountFragmentDirections
                                .actionPreferenceAccountFragmentToChangeEmailFragment());
                return true;
            case "com.dalsatix.settings.PreferenceAppearanceFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferenceAppearanceFragment());
                return true;
            case "com.dalsatix.settings.PreferencePerformanceFragment":
                navigateWithDirections(
                        PreferenceMainFragmentDirections
                                .actionPreferenceListFragmentToPreferencePerformanceFragment());
                return true;
        }
        logger.error("unknown fragment transition provided");
        return false;
    }

    /**
     * Every new intent is handled; the "used" marker check in onCreate applies only to the launch
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Shows the onboarding paywall on resume only when all of these hold: OAS credentials, upsell
     * not yet viewed, first platform login, no premium privileges and a network connection. The
     * LiveData value is compared to Boolean.TRUE by identity, so null or false means no.
     */
    @Override
    public void onResume() {
        super.onResume();

        // show the paywall after the first platform login if the onboarding upsell
        // has not been viewed yet
        if (appAuthController.getHasOasCredentials()) {
            if (!settingsController.getBoolean(settingsKeys.KEY_VIEWED_ONBOARDINGUPSELL(), false)
                    && this.accountController.getFirstPlatformLoginLiveData().getValue()
                            == Boolean.TRUE
                    && !subscriptionController.getHasPremiumPrivileges()
                    && Connectivity.isConnected(this)) {
                showPaywall(PaywallTriggerSource.Onboarding);
            }
        }
    }

    /**
     * Back is consumed. Menu toggles the map menu but returns false, so the key goes on to default
     * handling. Search is consumed with no action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showMapMenu();
                return false;
            case KeyEvent.KEYCODE_SEARCH:
                return true;
        }
        return false;
    }

    /**
     * Decides what to show first and returns true when it has started another screen or prompt.
     * Offline returns false right away. With no credentials, no login in progress and no anonymous
     * login, it starts onboarding. With OAS credentials it checks the privacy policy now if the
     * login has an email, or else waits for the login through loginObserver. With only legacy
     * credentials it shows the re-auth prompt unless a snooze is running.
     */
    public boolean navigateToFirstActivity() {

        if (!Connectivity.isConnected(this)) {
            logger.warn("Not on the network, quick return from navigateToFirstActivity");
            return false;
        }

        if (accountController.getHasCredentials()
                || accountController.isLoginInProgress()
                || accountController.isLoggedInAnonymous()) {
            // OAS credentials take precedence over legacy ones when both are present.
            if (appAuthController.getHasOasCredentials()) {
                logger.info("User is logged in on start via OAS");
                if (accountController.isLoggedIn()
                        || (accountController.getLoginLiveData().getValue() != null
                                && accountController.getLoginLiveData().getValue().getEmail()
                                        != null)) {
                    return handlePrivacyPolicy();
                } else {
                    logger.warn("not ready to check privacy ack, should show when login completes");
                    accountController.getLoginLiveData().observe(this, loginObserver);
                    return false;
                }
            } else if (accountController.getHasCredentials()) {
                logger.info("User is logged in on start using legacy auth");
                appAuthController.logAuthState();

                // check for snooze feature
                long lastSnoozeMs = settingsController.getLong("app-auth-snooze-last", 0L);
                if (lastSnoozeMs != 0L
                        && (System.currentTimeMillis() - lastSnoozeMs)
                                < reauthSnoozeFeature.getSnoozeLengthMs()) {
                    logger.info("Re-authentication snoozed");
                    return false;
                } else {
                    // While this stored time is set and still in the future, the prompt is shown
                    // without a snooze option; otherwise it offers SNOOZE.
                    long lastAllowedSnooze = settingsController.getLong("app-auth-snooze-max", 0L);
                    if (lastAllowedSnooze != 0L && lastAllowedSnooze > System.currentTimeMillis()) {
                        logger.warn("customer is out of snooze taps");
                        logger.warn("Not snoozed and not allowed to Snooze");
                        showReauthorizePrompt(
                                ReauthBypassOption.NONE,
                                ItlyReauthTrigger.LEGACY_ACCOUNT);
                        // Returns true even when showReauthorizePrompt skips the prompt because a
                        // track is recording.
                        return true;
                    }
                    showReauthorizePrompt(
                            ReauthBypassOption.SNOOZE,
                            ItlyReauthTrigger.LEGACY_ACCOUNT);
                    return true;
                }
            } else {
                // Reached when a login is in progress or anonymous but no OAS or legacy
                // credentials exist; nothing is shown.
                return false;
            }
        } else {
            logger.info("No login credentials, showing OnboardingActivity");
            startActivity(
                    OnboardingActivity.createStartIntent(
                            this, false, false, false, false));
            return true;
        }
    }

    /**
     * Returns true only when it starts the privacy-policy screen. With no stored acknowledgement
     * and a login that is not finished (not logged in, in progress, or no email yet), it registers
     * loginObserver and returns false. A positive acknowledgement time also returns false. A
     * missing acknowledgement after a completed login, or a value of 0 or less, opens the screen.
     */
    public final boolean handlePrivacyPolicy() {
        Long privacyPolicyAck = settingsController.getPrivacyPolicyAcknowledgementMs();
        if (privacyPolicyAck == null
                && (!accountController.isLoggedIn()
                        || accountController.isLoginInProgress()
                        || accountController.getLoginLiveData().getValue() == null
                        || accountController.getLoginLiveData().getValue().getEmail() == null)) {
            // check again once the login has completed
            accountController.getLoginLiveData().observe(this, loginObserver);
            return false;
        }
        if (privacyPolicyAck != null && privacyPolicyAck > 0L) {
            logger.info("privacy policy already accepted: " + privacyPolicyAck);
            return false;
        }
        logger.info("show updated privacy policy");
        startActivity(AuthActivity.Companion.createPrivacyPolicyIntent(this));
        return true;
    }

    /**
     * Back goes first to the front drawer, which can consume it. Next, a non-main map behavior
     * gets it, but only on the map or search tab, or on any tab on a tablet where the map stays
     * visible. Otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDrawerFragment drawer = getVisibleBottomDrawer();
        if (drawer != null) {
            if (drawer.handleBackPressed()) {
                return;
            }
        }

        MainMapBehavior mainBehavior = mainMap == null ? null : mainMap.getMainBehavior();
        MapBehavior currentBehavior = mainMap == null ? null : mainMap.getCurrentBehavior();
        if (((bottomNavigationView.getSelectedItemId() == R.id.map_nav_graph)
                        || isTablet()
                        || (bottomNavigationView.getSelectedItemId() == R.id.search_nav_graph))
                && currentBehavior != null
                && currentBehavior != mainBehavior) {
            currentBehavior.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set in onCreate, so the permission helpers below need onCreate to have run.
     */
    public PermissionCheck permission;

    /**
     * Prompts only while POST_NOTIFICATIONS is not granted and the "has seen" setting is still
     * false; this method does not set that setting itself.
     */
    public void requestNotificationPermissionIfNecessary() {
        if (PermissionChecker.checkSelfPermission(
                        this, android.Manifest.permission.POST_NOTIFICATIONS)
                != PermissionChecker.PERMISSION_GRANTED) {
            if (!settingsController.getBoolean(
                    settingsKeys.KEY_HAS_SEEN_NOTIFICATION_PERM_PROMPT(), false)) {
                permission.verifyNotification(new MultiCallbackDispatcher(this, 0), this);
            }
        } else {
            logger.info("Notification permissions granted");
        }
    }

    /**
     * Hides the map menu drawer if it is showing and reports whether it did. An unregistered graph
     * gives a null id, whose lookup returns null, so the result is false.
     */
    public boolean hideMapMenuDrawer() {
        String drawerId = drawerIdsByNavGraph.get(R.navigation.map_menu_nav_graph);
        BottomSheetDrawerFragment drawer = drawersById.get(drawerId);

        if (drawer != null && drawer.isDrawerShowing()) {
            drawer.hide(true);
            return true;
        }

        return false;
    }

    /**
     * Works as a toggle: a showing map menu is hidden, otherwise the preset menu opens when map
     * packs are active, or the classic menu, which is also reported to analytics. Neither opens
     * the tablet sidebar.
     */
    public void showMapMenu() {
        if (!hideMapMenuDrawer()) {
            if (settingsController.mapPacksIsActive()) {
                navigateFromMap(R.id.action_global_map_preset_menu, Bundle.EMPTY, false);
            } else {
                analyticsController.track(new ItlyEventRunnable(3));
                navigateFromMap(R.id.action_global_map_menu, Bundle.EMPTY, false);
            }
        }
    }

    /**
     * Looks the drawer up through the map menu graph, as hideMapMenuDrawer does, and reports
     * whether it is showing.
     */
    public boolean mapMenuVisible() {
        String drawerId = drawerIdsByNavGraph.get(R.navigation.map_menu_nav_graph);
        BottomSheetDrawerFragment drawer = drawersById.get(drawerId);
        return drawer.isDrawerShowing();
    }

    public void navigate(int actionId) {
        navigate(actionId, null);
    }

    /**
     * Goes through the selected tab's controller via safeNavigate; a null args bundle is passed
     * through as is.
     */
    public void navigate(int actionId, Bundle args) {
        NavController_Kt.safeNavigate(getCurrentNavController(), actionId, args);
    }

    /**
     * Forwards to navigate unchanged, so destinationId takes the same safeNavigate path as an
     * action id.
     */
    public void navigateTo(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    public void navigateFromMap(int actionId, Bundle args) {
        navigateFromMap(actionId, args, true);
    }

    /**
     * On tablets the sidebar's controller navigates, after opening the sidebar if showSidebar is
     * set. On phones showSidebar has no effect and the selected tab's controller navigates.
     */
    public void navigateFromMap(int actionId, Bundle args, boolean showSidebar) {
        if (isTablet()) {
            if (showSidebar) {
                showTabletSidebar();
            }
            NavController_Kt.safeNavigate(tabletNavController, actionId, args);
        } else {
            navigate(actionId, args);
        }
    }

    /**
     * Same as navigateFromMap, with the bundle first.
     */
    public void navigateToDestination(Bundle args, int actionId, boolean showSidebar) {
        navigateFromMap(actionId, args, showSidebar);
    }

    /**
     * Returns the visible drawer in front: drawers are registered in their layout order, and a
     * later one is drawn over an earlier one (a page opened from search peeks over the search).
     */
    public BottomSheetDrawerFragment getVisibleBottomDrawer() {
        BottomSheetDrawerFragment front = null;
        // Keeps the last showing drawer, not the first. For example, with search and features both
        // showing, the features drawer is returned because it was registered later. The result is
        // null when none is showing.
        for (BottomSheetDrawerFragment drawerFrag : drawersById.values()) {
            if (drawerFrag.isDrawerShowing()) {
                front = drawerFrag;
            }
        }
        return front;
    }

    /**
     * Looks in the registered drawers first, then scans the fragment manager's current fragments
     * for a drawer with the same id. A drawer found by the scan is returned but not added to
     * drawersById. The result is null when neither finds one.
     */
    @Nullable
    public BottomSheetDrawerFragment getBottomDrawerForId(@NonNull String id) {
        BottomSheetDrawerFragment drawer = drawersById.get(id);
        if (drawer == null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BottomSheetDrawerFragment) {
                    BottomSheetDrawerFragment df = (BottomSheetDrawerFragment) fragment;
                    if (id.equals(df.getDrawerId2())) {
                        return df;
                    }
                }
            }
        }
        return drawer;
    }

    /**
     * The tag is treated as a drawer id.
     */
    @Nullable
    public BottomSheetDrawerFragment findDrawerByTag(@NonNull String tag) {
        return getBottomDrawerForId(tag);
    }

    /**
     * Null for a graph that onCreate did not register.
     */
    @Nullable
    public BottomSheetDrawerFragment getBottomDrawerForNavGraphResId(
            @NavigationRes int navGraphResId) {
        String drawerId = drawerIdsByNavGraph.get(navGraphResId);
        return drawersById.get(drawerId);
    }

    /**
     * Hides only the drawers that are showing; setSelectedItem is passed through to each hide.
     */
    public void hideAllDrawers(boolean setSelectedItem) {
        for (BottomSheetDrawerFragment b : drawersById.values()) {
            if (b != null && b.isDrawerShowing()) {
                b.hide(setSelectedItem);
            }
        }
    }

    /**
     * On phones tabletSidebar is null, so this only refreshes the button. Visibility changes only
     * from GONE to VISIBLE, and the button always follows.
     */
    public void showTabletSidebar() {
        if (tabletSidebar != null && tabletSidebar.getVisibility() == View.GONE) {
            tabletSidebar.setVisibility(View.VISIBLE);
        }
        updateTabletSidebarButton();
    }

    /**
     * Toggles the sidebar from its current visibility.
     */
    public void showHideTabletSidebar() {
        if (sidebarIsOpen()) {
            hideTabletSidebar();
        } else {
            showTabletSidebar();
        }
    }

    public void hideTabletSidebar() {
        if (tabletSidebar != null && tabletSidebar.getVisibility() == View.VISIBLE) {
            tabletSidebar.setVisibility(View.GONE);
        }
        updateTabletSidebarButton();
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    /**
     * The map fragment, set by setMainMap or created lazily. While it is null,
     * ensureNoEditsInProgress allows switches and onBackPressed skips behavior handling.
     */
    protected MapFragment mainMap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        // Only a successful result for the file read request is handled here, on the disk
        // executor; every other result goes to super.
        if (requestCode == FileImporter.READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // intentData is handed with the task to the disk executor, so the file read runs off
            // the main thread.
            threadPoolExecutors.submitDisk(new SwitchedTaskRunnable(25, this, intentData));
        } else {
            super.onActivityResult(requestCode, resultCode, intentData);
        }
    }

    /**
     * Asks only with OAS credentials; otherwise this method returns without invoking the callback.
     */
    public void requestLocationPermissions(
            final LocationRequestManager.RequestLocationPermissionCallback callback) {
        if (appAuthController.getHasOasCredentials()) {
            locationRequestManager.requestLocationPermission(false, callback);
        }
    }

    /**
     * Always asks, with no credential check, and needs fine location.
     */
    public void requestLocationPermissionsForTrackRecording(
            LocationRequestManager.RequireLocationPermissionCallback callback) {
        locationRequestManager.requireFineLocationPermission(callback);
    }

    @Override
    public void onDestroy() {
        logger.info("onDestroy");
        // Pairs with the registration in onCreate; done before super.onDestroy.
        settingsController.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the selected tab's controller; with no controller yet, it returns false.
        if (navControllerLiveData.getValue() != null) {
            return navControllerLiveData.getValue().navigateUp();
        }
        return false;
    }

    /**
     * Trims the data-provider cache first. Then each stored weak reference is mapped by
     * ItemMapper(0), filtered by MemoryListenerFilter(1), and passed to MemoryTrimConsumer with
     * the same level.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        dataProvidersObjectCache.trimMemory(level);
        memoryPressureListeners.stream()
                .map(new ItemMapper(0))
                .filter(new MemoryListenerFilter(1))
                .forEach(new MemoryTrimConsumer(level));
    }

    /**
     * A null proximity point becomes a null location, so the search runs without one. Results go
     * to a SearchResultListener that also receives the query string.
     */
    public void submitSearch(String queryString, @Nullable Point proximity) {
        Location proximityLocation =
                proximity == null ? null : GeometryUtil.locationFromPoint(proximity);
        querySearchLoader.runSearch(
                queryString, proximityLocation, new SearchResultListener(this, queryString));
    }

    /**
     * Checked in order: a data URI first, then the "downloads" action, then EXTRA_STREAM. For
     * EXTRA_STREAM, a list is handled item by item. When the extra holds one Uri, Bundle's typed
     * getter returns null, and the else branch reads it as a single Parcelable. Intents matching
     * none of these are ignored.
     */
    public final void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        String action = intent.getAction();
        if (uri != null) {
            handleUri(uri);
        } else if (action != null && action.equals("downloads")) {
            navigate(R.id.action_global_navigate_to_download_center);
        } else if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            List<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                for (Uri streamURI : uris) {
                    handleUri(streamURI);
                }
            } else {
                handleUri(intent.getParcelableExtra(Intent.EXTRA_STREAM));
            }
        }
    }

    /**
     * Links the resolver claims go to it first. file URIs become a File and content URIs stay as
     * they are; both are imported on the disk executor. Any other scheme, or a null one, is
     * ignored. The scheme checks are case-sensitive.
     */
    public final void handleUri(Uri uri) {
        String scheme = uri.getScheme();
        if (gaiaLinkResolver.canHandleUri(uri)) {
            gaiaLinkResolver.handleUri(
                    uri, this, new SearchResultHandler(this));
        } else if (scheme != null && scheme.equals(ContentResolver.SCHEME_FILE)) {
            File file = new File(uri.getPath());
            threadPoolExecutors.submitDisk(new SwitchedTaskRunnable(26, this, file));
        } else if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            threadPoolExecutors.submitDisk(new SwitchedTaskRunnable(27, this, uri));
        }
    }

    public void showFullScreenModal(int destinationId) {
        startActivity(
                FullScreenModalActivity.Companion.createStartIntent(
                        this, destinationId));
    }

    /**
     * Needs some app that handles ACTION_IMAGE_CAPTURE; otherwise a toast is shown. Without the
     * camera permission it asks through PhotoPermissionCallback instead of launching. With the
     * permission, the picture is written to uri and the result goes to MainActivityListener(2,
     * this).
     */
    public void showCamera(Uri uri) {
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager())
                != null) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PermissionChecker.PERMISSION_GRANTED) {
                PhotoPermissionCallback callback = new PhotoPermissionCallback(this);
                permission.verifyPhotoPermission(callback, this);
            } else {
                takePictureLauncher.launch(uri);
            }
        } else {
            UIUtils.showDefaultToast(this, R.string.no_camera_found);
        }
    }

    public void startFilePicker() {
        filePickerLauncher.launch(new String[] {"*/*"});
    }

    /**
     * The two forms differ in what they pass to ContentPickerInput: (true, false) here, and
     * (isMultipleSelection, true) below. Both go through contentPickerLauncher.
     */
    public void showGallery() {
        FlexibleContentPickerContract.ContentPickerInput pickerInput =
                new FlexibleContentPickerContract.ContentPickerInput(true, false);
        contentPickerLauncher.launch(pickerInput);
    }

    public void showGallery(boolean isMultipleSelection) {
        final FlexibleContentPickerContract.ContentPickerInput pickerInput =
                new FlexibleContentPickerContract.ContentPickerInput(isMultipleSelection, true);
        contentPickerLauncher.launch(pickerInput);
    }

    /**
     * The onboarding trigger sends its own analytics event; every other trigger sends one carrying
     * the source. The purchase screen opens in both cases.
     */
    public void showPaywall(PaywallTriggerSource triggerSource) {
        if (triggerSource == PaywallTriggerSource.Onboarding) {
            analyticsController.track(new MapPacksOpenedEvent(Itly.INSTANCE, 0));
        } else {
            analyticsController.track(new SingleTargetTaskRunnable(triggerSource, 23));
        }

        startActivity(
                PurchaseSubscriptionActivity.Companion.createStartIntent(this, triggerSource));
    }

    public void showReauthorizePrompt(
            ReauthBypassOption bypassOption,
            ItlyReauthTrigger trigger) {
        // Skipped while a track is recording; the caller is not told.
        if (trackRecordingController.isRecording()) {
            logger.warn("Skipping re-auth because the user is recording a track!");
        } else {
            startActivity(
                    AuthIntents.INSTANCE.createReauthIntent(
                            this,
                            bypassOption,
                            trigger,
                            com.amplitude.ampli.LogIn.Context.REAUTH,
                            com.amplitude.ampli.CreateAccount.Context.REAUTH));
        }
    }

    /**
     * Can be null before the tab LiveData emits its first controller.
     */
    public NavController getCurrentNavController() {
        return navControllerLiveData.getValue();
    }

    /**
     * Pops unless the current destination is the map fragment, so the map is never popped off its
     * own stack. A null current destination still pops.
     */
    public void popBackStack() {
        NavController navController = navControllerLiveData.getValue();
        if (navController != null
                && (navController.getCurrentDestination() == null
                        || navController.getCurrentDestination().getId() != R.id.map_fragment)) {
            navController.popBackStack();
        }
    }

    /**
     * Phones only; both getters return the same bottom bar, so it is hidden or shown once, in
     * practice.
     */
    public void setFullscreen(boolean fullscreen) {
        if (!isTablet()) {
            int visibility = fullscreen ? View.GONE : View.VISIBLE;
            getTabBar().setVisibility(visibility);
            getBottomNavigationView().setVisibility(visibility);
        }
    }

    /**
     * ImmutableList.of throws on null elements, so both providers must already be injected on the
     * first call.
     */
    public List<NotificationProvider> getNotificationProviders() {
        if (notificationProviders == null) {
            notificationProviders =
                    ImmutableList.of(
                            gaiaCloudNotificationProvider, localNotificationProvider);
        }
        return notificationProviders;
    }

    /**
     * Removes the notification from each provider's list.
     */
    public void removeNotification(Notification notification) {
        for (NotificationProvider provider : getNotificationProviders()) {
            provider.getNotifications().remove(notification);
        }
    }

    /**
     * The badge count is the sum of every provider's notifications. A failure while setting it is
     * logged rather than thrown.
     */
    @UiThread
    public void updateSavedBadge() {
        int numNotifications = 0;
        for (NotificationProvider p : getNotificationProviders()) {
            numNotifications += p.getNotifications().size();
        }
        try {
            setSavedBadge(numNotifications);
        } catch (Exception e) {
            logger.error("Failed to update saved badge.", e);
        }
    }

    /**
     * Zero or a negative count removes the badge; a positive count creates it if needed and sets
     * the number.
     */
    public void setSavedBadge(int numberOfNotifications) {
        if (numberOfNotifications <= 0) {
            bottomNavigationView.removeBadge(R.id.saved_nav_graph);
        } else {
            BadgeDrawable savedBadge =
                    bottomNavigationView.getOrCreateBadge(R.id.saved_nav_graph);
            savedBadge.setNumber(numberOfNotifications);
        }
    }

    public void showMapSourceList() {
        navigateFromMap(R.id.action_global_map_source_search, Bundle.EMPTY, false);
    }

    /**
     * Does nothing when no preset is stored under the selected-preset key.
     */
    public void showMapPresetDetails() {
        String selectedPreset =
                settingsController.getString(settingsKeys.KEY_SELECTED_MAP_PRESET(), null);
        if (selectedPreset != null) {
            navigateFromMap(
                    R.id.action_global_curr_map_preset_details,
                    MapPresetDetailsFragment.Companion.getArgBundle(selectedPreset),
                    false);
        }
    }

    public void showWhatsNewDialog() {
        if (MapApplication.getInstance().shouldShowWhatsNewDialog()) {
            // showAllowingStateLoss lets the dialog commit even after state has been saved.
            new WhatsNewDialog()
                    .showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), null);
        }
    }

    /**
     * Fails quietly: a missing main behavior is skipped and any exception is only logged.
     */
    @Override
    public void invalidateActiveTrack() {
        try {
            MainMapBehavior behavior = this.getMapFragment().getMainBehavior();
            if (behavior != null) {
                behavior.invalidateActiveTrack();
            }
        } catch (Exception ex) {
            logger.error("unable to invalidate active track: " + ex);
        }
    }

    @Override
    public void invalidateDataProviders() {
        try {
            MainMapBehavior mainBehavior = getMapFragment().getMainBehavior();
            if (mainBehavior != null) {
                mainBehavior.invalidateDataProviders();
            }
        } catch (Exception ex) {
            logger.error("unable to invalidate data providers: " + ex);
        }
    }

    /**
     * Reloads the current behavior's layers. A behavior that throws UseMainMapBehavior gets the
     * main behavior's layers instead. Any other failure is logged. The local mainMap here is a
     * behavior, not the mainMap field.
     */
    @Override
    public void reloadLayers() {
        try {
            MapBehavior behavior = this.getMapFragment().getCurrentBehavior();
            if (behavior != null) {
                try {
                    behavior.setLayers();
                } catch (MapBehavior.UseMainMapBehavior ex) {
                    MainMapBehavior mainMap = this.getMapFragment().getMainBehavior();
                    if (mainMap != null) {
                        mainMap.setLayers();
                    }
                }
            }
        } catch (Exception ex) {
            logger.error("unable to reload layers: " + ex);
        }
    }

    /**
     * The id must match the one registered in onCreate; a null lookup leaves the compass
     * unchanged.
     */
    public void setCompassEnabled(Boolean enabled) {
        CompassViewPlugin compassviewPlugin =
                (CompassViewPlugin) mapView.getPlugin("MAPBOX_COMPASS_PLUGIN_ID");
        if (compassviewPlugin != null) {
            compassviewPlugin.setEnabled(enabled);
        }
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, @Nullable String key) {
        // Android passes a null key when the preferences are cleared; that is ignored here.
        if (key == null) {
            return;
        }
        // Only the two keys that onCreate reads on startup are handled here; any other key is
        // ignored.
        if (key.equals(settingsKeys.KEY_MAP_DARK_MODE())) {
            String defaultDarkMode = SettingsConstants.DarkModeSettings.mapDefault().name();
            applyDarkMode(sharedPreferences.getString(key, defaultDarkMode));
        } else if (key.equals(settingsKeys.KEY_KEEP_SCREEN_ON())) {
            // This default matches the false default that onCreate reads for the same key.
            boolean keepScreenOn = sharedPreferences.getBoolean(key, false);
            toggleKeepScreenOn(keepScreenOn);
        }
    }

    /**
     * Adds or clears the window flag, so the screen setting applies at once, without a restart.
     */
    public void toggleKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @NotNull
    @Override
    public MapControllable getMapControllable() {
        return mapView;
    }

    /**
     * Same lazy fragment as getMapFragment; the fragment itself serves as the style-loaded
     * callback.
     */
    @NotNull
    @Override
    public OnMapStyleLoaded getStyleLoaderCallback() {
        if (mainMap == null) {
            mainMap = new MapFragment();
        }
        return mainMap;
    }

    @Nullable
    @Override
    public MainMapBehavior getMainMapBehavior() {
        // Null while the map fragment has no main behavior yet.
        return getMapFragment().getMainBehavior();
    }

    /** The add menu's measure entry: the measure tool opens with an empty line that map taps extend. */
    public void onMeasureDistanceSelected() {
        // Does nothing while the main behavior does not exist yet.
        MainMapBehavior behavior = getMainMapBehavior();
        if (behavior != null) {
            behavior.startMeasuring(null);
        }
    }

    @Nullable
    public MainMapBehavior getMapBehavior() {
        return getMainMapBehavior();
    }

    @Override
    public void ensureMainMapReady(@NotNull Consumer<? super MainMapBehavior> callback) {
        // Calls back at once when the main behavior exists. Otherwise it selects the map tab and
        // waits for the behavior asynchronously, wrapping the callback in
        // MultiCallbackDispatcher(callback, 2).
        if (mainMap == null || mainMap.getMainBehavior() == null) {
            showMapTab();
            getMapFragment().getMainBehaviorAsync(new MultiCallbackDispatcher(callback, 2));
        } else {
            callback.accept(mainMap.getMainBehavior());
        }
    }

    /**
     * Runs the listener with the main map behavior once it exists, selecting the map tab first
     * when it does not yet.
     */
    public void addListener(@NotNull Consumer<? super MainMapBehavior> listener) {
        ensureMainMapReady(listener);
    }

    public void navigateToMap() {
        showMapTab();
    }

    /**
     * Fetches the Hilt entry point bound to this activity on each call.
     */
    public ActivityAggregatorEntryPoint getMainActivitySubcomponent() {
        return EntryPoints.get(this,
                ActivityAggregatorEntryPoint.class);
    }

    /**
     * Replaces any lazily created fragment, so later getMapFragment and getStyleLoaderCallback
     * calls return this one.
     */
    public void setMainMap(MapFragment mainMap) {
        this.mainMap = mainMap;
    }

    /**
     * Opens the element page of a tapped map feature in the features drawer, with the tapped point
     * as its marked location (the bundle FeaturesListFragment's rows hand on). A feature that no
     * handler turned into an element model opens nothing.
     */
    public void showElementDetails(@Nullable ElementModel elementModel, @NonNull Point point) {
        BottomSheetDrawerFragment drawer = getBottomDrawerForNavGraphResId(R.navigation.features_nav_graph);
        if (elementModel == null || drawer == null) {
            return;
        }
        Bundle args = new Bundle();
        // Only the minimal model is passed to the element page, and autoShowOnMap is false.
        args.putParcelable("elementModel", elementModel.minimalModel());
        args.putBoolean("autoShowOnMap", false);
        args.putParcelable("marked_location", GeometryUtil.locationFromPoint(point));
        drawer.navigate(R.id.action_element_details, args);
        // The drawer collapses after navigating.
        drawer.collapse();
    }

    /**
     * Lists the features under a tap in the features drawer (FeaturesListFragment's KEY_FEATURES
     * and KEY_MARKED_LOCATION) and reports the drawer's opening with its event source.
     */
    public void showDisambiguationDrawer(@NonNull List<? extends ElementModel> elementModels, @NonNull Point point,
                                         @Nullable OpenDisambiguationDrawer.EventSource eventSource) {
        BottomSheetDrawerFragment drawer = getBottomDrawerForNavGraphResId(R.navigation.features_nav_graph);
        if (drawer == null) {
            return;
        }
        ArrayList<ElementModel> features = new ArrayList<>();
        // features and objectTypes are filled in step, so index i of both refers to the same
        // element; an empty list opens an empty drawer with a count of 0.
        String[] objectTypes = new String[elementModels.size()];
        for (int i = 0; i < elementModels.size(); i++) {
            features.add(elementModels.get(i).minimalModel());
            objectTypes[i] = elementModels.get(i).getObjectType().getValue();
        }
        // The event reports the number of features, their object types and the event source; the
        // other arguments are left null.
        Itly.INSTANCE.openDisambiguationDrawer(features.size(), objectTypes, null, null, eventSource, null, null);
        Bundle args = new Bundle();
        args.putParcelableArrayList(FeaturesListFragment.KEY_FEATURES, features);
        args.putParcelable(FeaturesListFragment.KEY_MARKED_LOCATION, GeometryUtil.locationFromPoint(point));
        drawer.navigate(R.id.action_features_list, args);
        drawer.collapse();
    }

    public void openTapDisambiguationAtPoint(Point centerPoint) {
        // The lookup at the point runs on the system executor, not on the UI thread.
        threadPoolExecutors.submitSystem(new TapDisambiguationTask(this, centerPoint, 0));
    }

    /**
     * Needs mainMap to be set. The zoom comes from the current behavior, or the main behavior if
     * no current one exists, or else the map's own camera state.
     */
    public Double getCameraZoom() {
        Double zoom;
        MapBehavior currentMapBehavior = mainMap.getCurrentBehavior();
        if (currentMapBehavior != null) {
            zoom = currentMapBehavior.getZoom();
        } else {
            MapBehavior behavior = mainMap.getMainBehavior();
            if (behavior != null) {
                zoom = behavior.getZoom();
            } else {
                zoom = ExtensionUtils.toCameraOptions(mapView.getMapboxMap().getCameraState(), null).getZoom();
            }
        }

        return zoom;
    }

    public Toolbar getMainToolbar() {
        return mainToolbar;
    }

    /** @deprecated refers directly to gaiaLinkResolver */
    @Deprecated
    public GaiaLinkResolver getGaiaLinkResolver() {
        return gaiaLinkResolver;
    }

    /**
     * The flag is set here and never cleared in this method, so later calls do nothing until it is
     * false again.
     */
    public void loadNotifications() {
        if (!notificationsLoading) {
            notificationsLoading = true;
            MapApplication.getInstance().runInBackground(new NotificationsLoader(0, this));
        }
    }
}
