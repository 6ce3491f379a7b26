package com.dalsatix;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatActivity;
import androidx.car.app.Session;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.constants.Uris;

import com.dalsatix.services.carservice.GaiaCarAppSession;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.di.ActivityAggregatorEntryPoint;
import com.dalsatix.di.AggregatorEntryPoint;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.settings.SettingsController;
import app.support2.SettingsStore;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.FileUtil;

import app.map.MapHost;



import dagger.hilt.EntryPoints;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dalsatix.util.LogUtil;
import com.dalsatix.util.PermissionCheck;

import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.mapviews.behaviors.MapBehavior;

/**
 * Base application that keeps a static reference to itself and leaves each service getter to
 * subclasses.
 */
public abstract class MapApplication extends Application {
    public static final Logger logger;
    public static MapApplication instance;
    public static String shortPackageId;
    /** The application id; content provider authorities start with it. */
    public static String authorityPrefix;

    public static String getAuthorityPrefix() {
        return authorityPrefix;
    }

    /** Setting that points the app at another cloud server; unset means the default one. */
    public static final String SERVER_URL_KEY = "server_url";
    /** Mobile key of the feature-flag service (the same placeholder ExperimentManager starts with). */
    public static String launchDarklyApiKey = "YOUR_LAUNCHDARKLY_MOBILE_KEY";
    public MainActivity mainActivity;
    /** Whether the app directory was usable at start; set by MapApplicationImpl.onCreate. */
    public boolean validAppDir = false;
    /**
     * A non-main map behavior kept across the activity's state save, so MapFragment.onStart can
     * bring it back; null when nothing is stashed.
     */
    public MapBehavior stashedBehavior;
    public GaiaCarAppSession carSession;
    public Handler backgroundHandler;
    public Handler backgroundUiHandler;
    public boolean initialized = false;
    /** Takes the errors that jobs catch, with what failed. */
    public final ErrorHandler errorHandler = new ErrorHandler();

    static {
        // Reads LogUtil so that it is initialized before the logger is created.
        boolean logEnabled = LogUtil.appLaunchLogged;
        logger = LoggerFactory.getLogger(MapApplication.class);
    }

    public MapApplication() {
        // Set here and again in onCreate, so static callers see this object as soon as it is
        // constructed.
        instance = this;
    }

    public static MapApplication getInstance() {
        return instance;
    }

    /** The start of the app's own links, the scheme GaiaMainActivity's VIEW filter takes. */
    public String urlScheme() {
        return "gaiagps:";
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /** True once the launch task has finished the start (MapApplicationLaunchTask). */
    public boolean ready() {
        return initialized;
    }

    /**
     * The context that carries the app theme for inflating views: the main activity while it
     * exists, else null.
     */
    public Context getThemedContext() {
        return mainActivity;
    }

    /**
     * The injector of the current main activity, for objects Hilt does not build itself.
     */
    public static ActivityAggregatorEntryPoint mainActivitySubcomponent() {
        return mainActivitySubcomponent(getInstance().getMainActivity());
    }

    public static ActivityAggregatorEntryPoint mainActivitySubcomponent(MainActivity activity) {
        return activity.getMainActivitySubcomponent();
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Asks the main activity for the media store permissions. Without a main activity nothing can
     * prompt, so the request counts as denied.
     */
    public static void verifyStoragePermission(PermissionCheck.Callback callback) {
        MainActivity activity = getInstance().getMainActivity();
        if (activity == null) {
            callback.exec(false);
            return;
        }
        activity.permission.verifyStoragePermissions(callback::exec, activity);
    }

    public MapBehavior getStashedBehavior() {
        return stashedBehavior;
    }

    public void setStashedBehavior(MapBehavior stashedBehavior) {
        this.stashedBehavior = stashedBehavior;
    }

    public abstract SettingsController getSettingsController();

    /** True until the what's-new dialog has been shown for this version (set at launch). */
    public abstract boolean shouldShowWhatsNewDialog();

    public abstract SubscriptionController getSubscriptionController();

    public abstract AnalyticsController getAnalyticsController();

    public abstract DeviceUtils getDeviceUtils();

    public abstract FileUtil getFileUtil();

    public abstract ThreadPoolExecutors getThreadPoolExecutors();

    public abstract GaiaCloudController getGaiaCloudController();

    public abstract MapsProviderUtils getMapsProviderUtils();

    public abstract LocationsProviderUtils getLocationProviderUtils();

    public abstract MapSourceController getMapSourceController();

    public abstract MapDownloadController getMapDownloadController();

    public abstract DownloadStatusController getDownloadStatusController();

    public abstract com.dalsatix.routing.RoutingController getRoutingController();

    public abstract com.dalsatix.locations.TrackRecordingController getTrackRecordingController();

    public abstract SearchService getSearchService();

    public abstract WaypointSearchProvider getWaypointSearchProvider();

    public abstract AccountController getAccountController();

    public abstract com.dalsatix.gps.CustomGpsProvider getGpsProvider();

    public abstract com.dalsatix.coordinates.CoordinateUtil getCoordinateUtil();

    /**
     * Looks up through the main activity, not the application, so instance must already be set
     * before this is called.
     */
    public static Object getEntryPoint() {
        return EntryPoints.get(instance.mainActivity, Object.class);
    }

    public void onServiceBound(SubscriptionController.SubscriptionLevel subscriptionLevel) {}

    public void onInitialize(MapHost mapHost) {}

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Joins the last two dot-separated segments, so "com.example.app" gives "example_app". A
        // name without a dot would index -1 and throw.
        String[] packageName = base.getPackageName().split("\\.");
        shortPackageId = packageName[packageName.length - 2] + "_" + packageName[packageName.length - 1];
        authorityPrefix = base.getPackageName();
    }

    /** Base URL of the cloud server: the server-url setting, else the default server. */
    public String gaiaCloudServerUrl() {
        String url = getSettingsController().getString(SERVER_URL_KEY, null);
        return url == null || url.isEmpty() ? Uris.INSTANCE.getGAIAGPS_BASE() : url;
    }

    /** The stored credentials were refused: the user is asked to sign in again. */
    public abstract void onAuthorizationDenied();

    public abstract AccountController getFeatureComponent();

    public abstract AnalyticsController getAnalytics();

    /**
     * Fills the fields of the objects Hilt does not construct itself: saved items, folders,
     * tracks, map sources and the like.
     */
    public AggregatorEntryPoint getApplicationComponent() {
        return EntryPoints.get(this, AggregatorEntryPoint.class);
    }

    public final ApplicationComponentImpl getDependencies() {
        return EntryPoints.get(this, ApplicationComponentImpl.class);
    }

    public abstract FileUtil getTrackStore();

    public abstract com.dalsatix.gps.CustomGpsProvider getDatabase();

    public abstract LocationsProviderUtils getDataAccess();

    public abstract MapSourceCacheManager getMapManager();

    /** Registers a main map (the phone map or the car map) so map-wide invalidations reach it. */
    public abstract void addMainMap(com.dalsatix.mapviews.MainMap map);

    /** Unregisters a main map added with addMainMap. */
    public abstract void removeMainMap(com.dalsatix.mapviews.MainMap map);

    /** The settings store (the first commit's getTaskRunner); the stat views read their units from it. */
    public final SettingsStore getTaskManager() {
        return (SettingsStore) getDependencies().settingsStoreProvider.get();
    }

    /**
     * Returns the main activity while it is usable, else the car session's context,
     * else the application context.
     */
    public final Context getActiveContext() {
        AppCompatActivity activity = mainActivity;
        // An activity whose getResources() returns null is treated as unusable, and the car
        // session or app context is used instead.
        if (activity != null && activity.getResources() != null) {
            return mainActivity;
        }
        Session session = carSession;
        if (session != null) {
            return session.getCarContext();
        }
        return getApplicationContext();
    }

    public abstract com.dalsatix.locations.TrackRecordingController getSessionStore();

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        logger.getClass();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        logger.getClass();
    }

    public void onStartup() {}

    /** Sets up the support SDK before its providers are used; calling it again is harmless. */
    public void initializeZendesk() {
        zendesk.core.Zendesk.INSTANCE.init(this);
        zendesk.support.Support.INSTANCE.init(zendesk.core.Zendesk.INSTANCE);
    }

    /** Logs one line with the package, version and device; LogUtil.reset calls it once per process. */
    public void logAppLaunch() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            logger.info(String.format("Launched %s %s(%d) on %s %s %s android version:%s", getPackageName(),
                    packageInfo.versionName, packageInfo.versionCode, Build.BRAND, Build.MODEL, Build.PRODUCT,
                    Build.VERSION.RELEASE));
        } catch (Exception exception) {
            logger.error(exception.toString());
        }
    }

    public void onBindComponent(MapHost mapHost) {}

    public final void runInBackground(Runnable runnable) {
        // The thread is created on first use and then reused, so posted tasks run one at a time in
        // posting order.
        synchronized (this) {
            if (backgroundHandler == null) {
                HandlerThread backgroundHandlerThread = new HandlerThread("backgroundHandler");
                backgroundHandlerThread.start();
                backgroundHandler = new Handler(backgroundHandlerThread.getLooper());
            }
        }
        backgroundHandler.post(runnable);
    }

    public final void runInBackgroundUi(Runnable runnable) {
        // This is a separate thread from runInBackground, so work posted here does not wait behind
        // that queue.
        synchronized (this) {
            if (backgroundUiHandler == null) {
                HandlerThread backgroundUIHandlerThread = new HandlerThread("backgroundUIHandler");
                backgroundUIHandlerThread.start();
                backgroundUiHandler = new Handler(backgroundUIHandlerThread.getLooper());
            }
        }
        backgroundUiHandler.post(runnable);
    }

    public final void runOnMainThread(Runnable ui) {
        Logger uiLogger = UIUtils.logger;
        // With no live activity the runnable is dropped and only logged, not queued for later.
        if (mainActivity == null || mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            logger.error("Cannot runOnUiThread before MainActivity is created");
        } else {
            mainActivity.runOnUiThread(ui);
        }
    }

    /** The activity that the app's notifications open. */
    public Class<?> mainActivityClass() {
        return MainActivity.class;
    }

    /** Small icon of the app's ongoing notifications: the app icon. */
    public int notificationIcon() {
        return com.dalsatix.android.gaiagps.pro.R.drawable.icon;
    }

    /**
     * Whether the app runs as the installed Android app (CompassProvider only looks for compass
     * sensors then); every MapApplication of this tree is one.
     */
    public boolean isNative() {
        return true;
    }

    /** Logs a caught error at error level with what failed. */
    public static final class ErrorHandler {
        public void handle(String message, Throwable error) {
            logger.error(message, error);
        }
    }

}
