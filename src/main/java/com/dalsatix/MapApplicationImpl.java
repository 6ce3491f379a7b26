/*
 * Application object that receives the Hilt graph, starts the launch work, runs data migrations in
 * order and hands shared objects to the rest of the app. onCreate lets super.onCreate() inject the
 * fields first, then reads the last launch version and the app-directory check before queuing two
 * launch tasks in the background. doMigrations builds an ordered list, and runMigrations walks it
 * through one shared iterator, pausing at each needed migration until that migration calls back.
 * Most collaborators are held as Lazy handles, so a getter builds its object on the first call and
 * returns that same object afterwards; getMapManager alone builds and injects its object by hand
 * under a lock.
 */
package com.dalsatix;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.PhotoDownloadManager;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.migrations.ForceRefetchAllFolders;
import com.dalsatix.migrations.ForceSyncMigration;
import com.dalsatix.migrations.Gaia4MapMigration;
import com.dalsatix.migrations.Gaia4WaypointMigration;
import com.dalsatix.migrations.GaiaCloudSyncDateMigration;
import com.dalsatix.migrations.MapDownloadMissingSourceMigration;
import com.dalsatix.migrations.MapSourcePopulateDataFileTypeMigration;
import com.dalsatix.migrations.Mapbox10DatabaseMigration;
import com.dalsatix.migrations.Migration;
import com.dalsatix.migrations.MissingRelatedTypesViewMigration;
import com.dalsatix.migrations.NoMediaMigration;
import com.dalsatix.migrations.OrphanedMapDownloadsMigration;
import com.dalsatix.migrations.RelatedIdTypeBugMigration;
import com.dalsatix.migrations.RivtIdSharedPreferencesMigration;
import com.dalsatix.migrations.SavedHikeBoundsMigration;
import com.dalsatix.migrations.TileCacheNameMigration;
import com.dalsatix.migrations.TileMigration;
import com.dalsatix.migrations.TrackDirectionsMigration;
import com.dalsatix.migrations.UpdateEmptyGuidMigration;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.search.AreaSearchProvider;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.CoordinateSearchProvider;
import com.dalsatix.search.GeocodeSearchProvider;
import com.dalsatix.search.MapSearchProvider;
import com.dalsatix.search.RouteSearchProvider;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tools.StrictModeManager;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dagger.Lazy;
import dagger.hilt.android.HiltAndroidApp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.HiltMapApplication;

/**
 * The application named in the manifest. Hilt injects it in onCreate; the launch work then runs in
 * the background (MapApplicationLaunchTask).
 */
@HiltAndroidApp
public class MapApplicationImpl extends HiltMapApplication implements Configuration.Provider {
    /**
     * Shared by all instances; logs the first-launch notice and the name of each migration as it
     * starts.
     */
    public static final Logger logger2 = LoggerFactory.getLogger(MapApplicationImpl.class);

    /**
     * Filled by MapApplicationImpl_MembersInjector during super.onCreate(), so none of these may
     * be read before that call returns. Plain fields arrive as finished objects at injection time,
     * while Lazy ones are built only on their first get().
     */
    public HiltWorkerFactory hiltWorkerFactory;
    public Lazy<AnalyticsController> analyticsController;
    public Lazy<AppAuthController> appAuthController;
    public Lazy<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider;
    public Lazy<CoordinateSearchProvider> coordinateSearchProvider;
    public Lazy<CoordinateUtil> coordinateUtil;
    public Lazy<DeviceUtils> deviceUtils;
    public Lazy<GaiaCloudController> gaiaCloudController;
    public Lazy<CustomGpsProvider> gpsProviderLazy;
    public Lazy<GeocodeSearchProvider> geocodeSearchProvider;
    public Lazy<LocationsProviderUtils> locationsProviderUtils;
    public Lazy<MapSourceController> mapSourceController;
    public Lazy<MapsProviderUtils> mapsProviderUtils;
    public Lazy<AutocompleteSearchProvider> autocompleteSearchProvider;
    public Lazy<SearchService> searchService;
    public Lazy<TrackRecordingController> trackRecordingControllerLazy;
    public Lazy<WaypointSearchProvider> waypointSearchProvider;
    public Lazy<AreaSearchProvider> areaSearchProvider;
    public Lazy<MapSearchProvider> mapSearchProvider;
    public Lazy<RouteSearchProvider> routeSearchProvider;
    /**
     * Plain, not Lazy, because onCreate reads a setting through it right after injection.
     */
    public SettingsController settingsController;
    public Lazy<AccountController> accountController;
    public ThreadPoolExecutors threadPoolExecutors;
    public FileUtil fileUtil;
    public Lazy<MapUsageReporter> mapUsageReporter;
    public Lazy<SubscriptionController> subscriptionController;
    public ServiceKey serviceKey;
    public MainMapProvider mainMapProvider;
    /**
     * The four migrations that come from the graph are Lazy, so their dependencies are built only
     * when doMigrations calls get().
     */
    public Lazy<Mapbox10DatabaseMigration> mapbox10DatabaseMigration;
    public Lazy<RivtIdSharedPreferencesMigration> rivtIdSharedPreferencesMigration;
    public Lazy<TrackDirectionsMigration> trackDirectionsMigration;
    public Lazy<PhotoDownloadManager> photoDownloadManager;
    public Lazy<RoutingController> routingController;
    public Lazy<MapDownloadController> mapDownloadController;
    public Lazy<OrphanedMapDownloadsMigration> orphanedMapDownloadsMigration;
    public Lazy<StrictModeManager> strictModeManager;
    public SettingsKeys settingsKeys;
    public Lazy<UserNetworkRepository> userNetworkRepository;
    public Lazy<DownloadStatusController> downloadStatusController;
    /**
     * Not injected: getMapManager is its only writer, creating and injecting it on demand under
     * the instance lock.
     */
    private MapSourceCacheManager mapSourceCacheManager;

    /** Version code of the previous launch; -1 on the first launch. */
    public int lastLaunchVersion = -1;
    /**
     * Passed together with lastLaunchVersion to the three migrations that are also built with the
     * package name; it is 0 until something assigns it.
     */
    public int currentAppVersion = 0;
    /**
     * Stays false until checkCameraAvailability runs, so any read before that reports no camera.
     */
    public boolean cameraAvailable = false;

    @Override
    public void onCreate() {
        // Must come first, because Hilt injects the fields here; without it the next two lines
        // would throw NullPointerException on settingsController or fileUtil.
        super.onCreate();
        // -1 is both the default when the key was never written and the field's initial value, so
        // a first launch reads as -1 either way.
        lastLaunchVersion = settingsController.getInt(settingsKeys.KEY_LAST_APP_LAUNCH_VERSION(), -1);
        // validAppDir is inherited; it is checked once here, before either launch task below is
        // queued.
        validAppDir = fileUtil.isValidAppDir();
        // Both tasks receive this application with its fields already injected and its last launch
        // version already read.
        runInBackground(new MapApplicationLaunchTask(this, 2));
        runInBackground(new MapApplicationLaunchTask(this, 1));
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager asks for this when it initializes on demand; the Hilt factory lets it create
        // workers whose arguments are injected. hiltWorkerFactory has to be injected by then,
        // which holds once onCreate is past super.onCreate().
        return new Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build();
    }

    /** The stored credentials were refused: the user is asked to sign in again. */
    public void onAuthorizationDenied() {
        // Queued on the main thread, unlike the two launch tasks from onCreate, which go to the
        // background.
        runOnMainThread(new MapApplicationLaunchTask(this, 0));
    }

    public void onFirstLaunch() {
        logger2.info("First launch");
    }

    /** Runs, one after the other, each migration that is still needed. */
    public void doMigrations() {
        // Read once and shared by the three migrations that also take the two version numbers.
        String packageName = getPackageName();
        // List order is run order: each migration starts only after the previous needed one has
        // called back, so a later entry can rely on an earlier one having finished.
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new Gaia4MapMigration());
        migrations.add(new Gaia4WaypointMigration());
        migrations.add(new TileMigration());
        migrations.add(new TileCacheNameMigration());
        migrations.add(new NoMediaMigration());
        migrations.add(new RelatedIdTypeBugMigration());
        migrations.add(new MissingRelatedTypesViewMigration());
        migrations.add(new SavedHikeBoundsMigration());
        migrations.add(new UpdateEmptyGuidMigration());
        migrations.add(new MapDownloadMissingSourceMigration());
        migrations.add(new MapSourcePopulateDataFileTypeMigration());
        migrations.add(new GaiaCloudSyncDateMigration(packageName, lastLaunchVersion, currentAppVersion));
        migrations.add(new ForceSyncMigration(packageName, lastLaunchVersion, currentAppVersion));
        migrations.add(new ForceRefetchAllFolders(packageName, lastLaunchVersion, currentAppVersion));
        // get() builds each graph-provided migration here, even one whose needed() later returns
        // false.
        migrations.add(rivtIdSharedPreferencesMigration.get());
        migrations.add(trackDirectionsMigration.get());
        migrations.add(mapbox10DatabaseMigration.get());
        migrations.add(orphanedMapDownloadsMigration.get());
        // Runs on the calling thread until the first needed migration starts; the remainder
        // continues from that migration's callback.
        runMigrations(migrations.iterator());
    }

    /**
     * Every recursive call shares one iterator. It skips entries whose needed() is false, starts
     * the first needed one and returns, handing over itself as the continuation. Example: if only
     * TileMigration and NoMediaMigration are needed, the loop skips both Gaia4 entries, starts
     * TileMigration and returns; its callback re-enters here at TileCacheNameMigration, skips it,
     * and starts NoMediaMigration. An empty or fully skipped iterator simply ends the loop. If a
     * migration never calls back, no later migration runs.
     */
    private void runMigrations(Iterator<Migration> migrations) {
        while (migrations.hasNext()) {
            Migration migration = migrations.next();
            if (migration.needed()) {
                logger2.info("Running migration " + migration.getClass().getSimpleName());
                migration.doMigration(() -> runMigrations(migrations));
                // Returning hands control to the callback; carrying on with the loop would start
                // the next migration before this one has finished.
                return;
            }
        }
    }

    /**
     * Syncs, asks for the subscriptions and plans, and loads the inbox (folder invitations), at launch
     * and after a login (finishLogin), as AppLaunchHandler.launch does. A
     * login ends before the main screen it opens exists, while the main activity is still the
     * launcher that closed for the sign-in: the inbox then loads once the next main screen is up.
     */
    public void syncAtLaunch() {
        gaiaCloudController.get().syncIfEnabled(this, SyncTrigger.LAUNCH, false);
        subscriptionController.get().refreshSubscriptions();
        // Three cases, using the inherited mainActivity: if the main activity is live, the inbox
        // loads now; if it is finishing (the launcher that closed for sign-in), loading waits for
        // the next resumed MainActivity; if there is no main activity at all, the inbox is
        // skipped.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.loadNotifications();
        } else if (mainActivity != null) {
            // Other activities that resume in between are ignored; only a MainActivity triggers
            // the load.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    if (activity instanceof MainActivity) {
                        // Removed before loading, so a later resume of this or another
                        // MainActivity does not load the inbox a second time.
                        unregisterActivityLifecycleCallbacks(this);
                        ((MainActivity) activity).loadNotifications();
                    }
                }

                // The remaining callbacks are required by the interface and do nothing.
                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }
    }

    public void checkCameraAvailability() {
        // FEATURE_CAMERA_ANY is true for any camera: front, back or external.
        cameraAvailable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public SettingsController getSettingsController() {
        return settingsController;
    }

    @Override
    public boolean shouldShowWhatsNewDialog() {
        // false when the key has never been written.
        return settingsController.getBoolean(settingsKeys.KEY_SHOULD_SHOW_WHATS_NEW(), false);
    }

    /**
     * Each Lazy getter builds its object on the first call and returns that same object on every
     * later call.
     */
    public SubscriptionController getSubscriptionController() {
        return subscriptionController.get();
    }

    public AnalyticsController getAnalyticsController() {
        return analyticsController.get();
    }

    public DeviceUtils getDeviceUtils() {
        return deviceUtils.get();
    }

    public FileUtil getFileUtil() {
        return fileUtil;
    }

    public ThreadPoolExecutors getThreadPoolExecutors() {
        return threadPoolExecutors;
    }

    public GaiaCloudController getGaiaCloudController() {
        return gaiaCloudController.get();
    }

    public MapsProviderUtils getMapsProviderUtils() {
        return mapsProviderUtils.get();
    }

    public LocationsProviderUtils getLocationProviderUtils() {
        return locationsProviderUtils.get();
    }

    public MapSourceController getMapSourceController() {
        return mapSourceController.get();
    }

    public MapDownloadController getMapDownloadController() {
        return mapDownloadController.get();
    }

    public DownloadStatusController getDownloadStatusController() {
        return downloadStatusController.get();
    }

    public RoutingController getRoutingController() {
        return routingController.get();
    }

    public TrackRecordingController getTrackRecordingController() {
        return trackRecordingControllerLazy.get();
    }

    public SearchService getSearchService() {
        return searchService.get();
    }

    public WaypointSearchProvider getWaypointSearchProvider() {
        return waypointSearchProvider.get();
    }

    public AccountController getAccountController() {
        return accountController.get();
    }

    public CustomGpsProvider getGpsProvider() {
        return gpsProviderLazy.get();
    }

    public CoordinateUtil getCoordinateUtil() {
        return coordinateUtil.get();
    }

    /**
     * Returns the same AccountController as getAccountController, because both read the one Lazy.
     */
    public AccountController getFeatureComponent() {
        return accountController.get();
    }

    /**
     * Same object as getAnalyticsController.
     */
    public AnalyticsController getAnalytics() {
        return analyticsController.get();
    }

    /**
     * Returns the injected FileUtil itself, the same one getFileUtil gives.
     */
    public FileUtil getTrackStore() {
        return fileUtil;
    }

    /**
     * Returns the CustomGpsProvider, the same object as getGpsProvider.
     */
    public CustomGpsProvider getDatabase() {
        return gpsProviderLazy.get();
    }

    /** The Hilt graph holds no tile-cache manager: one is made on first use, injected and kept. */
    public synchronized MapSourceCacheManager getMapManager() {
        // synchronized makes the null check and the creation one step, so two threads cannot each
        // build and inject their own manager.
        if (mapSourceCacheManager == null) {
            mapSourceCacheManager = new MapSourceCacheManager();
            // Injection runs inside the lock, so any other caller waits and never receives the
            // manager before its fields are set.
            getDependencies().inject(mapSourceCacheManager);
        }
        return mapSourceCacheManager;
    }

    /**
     * The provider's list is replaced rather than changed in place, so a forEach running over the
     * old list is not disturbed.
     */
    public void addMainMap(MainMap map) {
        List<MainMap> maps = new ArrayList<>(mainMapProvider.getMaps());
        // Duplicates are kept: adding the same map twice lists it twice.
        maps.add(map);
        mainMapProvider.setMaps(maps);
    }

    public void removeMainMap(MainMap map) {
        List<MainMap> maps = new ArrayList<>(mainMapProvider.getMaps());
        // List.remove(Object) drops only the first equal entry; a map that is not in the list
        // leaves an identical copy, which is still set.
        maps.remove(map);
        mainMapProvider.setMaps(maps);
    }

    /** The data access and recorder that the Hilt graph binds (see getLocationProviderUtils). */
    public LocationsProviderUtils getDataAccess() {
        return locationsProviderUtils.get();
    }

    /**
     * Same recorder as getTrackRecordingController.
     */
    public TrackRecordingController getSessionStore() {
        return trackRecordingControllerLazy.get();
    }
}
