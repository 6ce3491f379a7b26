/*
 * Application base class that hands out its dependency component through getComponent. On the
 * first onCreate it copies objects and providers from the AppComponent onto the MapApplicationImpl
 * fields before the superclass onCreate runs. The worker factory it builds maps six worker class
 * names to their factories from the AppComponent.
 */
package app.di;

import com.android.billingclient.api.u_2;
import com.dalsatix.MapApplication;
import com.dalsatix.MapApplicationImpl;

import app.collect.Preconditions;
import app.collections.ReadOnlyMap;
import app.components.ComponentManager;
import app.generated.GeneratedComponentOwner;
import app.map.MapHostGroup;
import app.inject.Providers;
import app.notify.params.NotificationDelegate;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.util3.StorageManager2;
import app.workers.AppWorkerFactory;

public abstract class BaseMapApplication extends MapApplication implements GeneratedComponentOwner {
   /**
    * Guards the one-time injection in onCreate; it stays false until the first call.
    */
   public boolean initialized2 = false;
   /**
    * The component is obtained on demand through this manager, which is given a
    * NotificationDelegate wrapping this application.
    */
   public final ComponentManager componentHolder = new ComponentManager(new NotificationDelegate((Object)this));

   /**
    * Delegates to the component manager; onCreate reads its component through the same manager.
    */
   @Override
   public final Object getComponent() {
      return this.componentHolder.get();
   }

   @Override
   public void onCreate() {
      // member injection runs only once
      if (!this.initialized2) {
         // The flag is set before any lookup, so if one of them throws, later onCreate calls skip
         // the block rather than retry it.
         this.initialized2 = true;
         // The instance must be a MapApplicationImpl and the component an AppComponent, or these
         // casts throw ClassCastException.
         HiltFragmentHost host = (HiltFragmentHost)this.componentHolder.get();
         MapApplicationImpl impl = (MapApplicationImpl)this;
         AppComponent appComponent = (AppComponent)host;
         // The expected size 6 equals the six worker entries added below.
         Preconditions.checkNonnegative(6, "expectedSize");
         u_2 builder = new u_2(6);
         builder.f("com.dalsatix.gaiaCloud.GaiaCloudSyncWorker", appComponent.gaiaCloudSyncWorkerFactory);
         builder.f("com.dalsatix.maps.MapDeleteWork", appComponent.mapDeleteWorkFactory);
         builder.f("com.dalsatix.maps.MapDownloadWork", appComponent.mapDownloadWorkFactory);
         builder.f("com.dalsatix.maps.MapSourceDownloadWork", appComponent.mapSourceDownloadWorkFactory);
         builder.f("com.dalsatix.elevations.MissingElevationLookupWorker", appComponent.missingElevationLookupWorkerFactory);
         builder.f("com.dalsatix.gaiaCloud.PhotoDownloadWork", appComponent.photoDownloadWorkFactory);
         ReadOnlyMap workers = builder.b(true);
         // The six entries, keyed by worker class name, back the AppWorkerFactory assigned to
         // impl.workerFactory.
         impl.workerFactory = new AppWorkerFactory(workers);
         impl.priorityTasks = Providers.of(appComponent.priorityTasks);
         impl.analyticsProvider = Providers.of(appComponent.analyticsController);
         impl.unusedProvider = Providers.of(appComponent.unusedProvider);
         impl.mapboxProvider = Providers.of(appComponent.mapboxProvider);
         impl.regionProvider = Providers.of(appComponent.regionProvider);
         // result is not stored
         Providers.of(appComponent.pendingStartup);
         impl.gpsProvider = Providers.of(appComponent.gpsProvider);
         impl.locationsDao = Providers.of(appComponent.locationsDao);
         impl.trackingProvider = Providers.of(appComponent.trackingProvider);
         impl.mapSourceRepository = Providers.of(appComponent.mapSourceRepository);
         impl.mapSourceLazy = Providers.of(appComponent.mapSourceLazy);
         // settings, storageManager, coroutineScopes, listenerRegistry and preferenceKeys are
         // fetched with get() here, so those objects are obtained during onCreate; the other impl
         // fields receive Providers.of wrappers.
         impl.settings = (SettingsStore)appComponent.settings.get();
         impl.sessionProvider = Providers.of(appComponent.sessionProvider);
         impl.appState = (StorageManager2)appComponent.storageManager.get();
         Providers.of(appComponent.accountProvider);
         impl.importProvider = Providers.of(appComponent.importProvider);
         impl.coroutineScopes = (AppScopes)appComponent.coroutineScopes.get();
         impl.listenerRegistry = (MapHostGroup)appComponent.listenerRegistry.get();
         Providers.of(appComponent.cleanupTasks);
         impl.locationProvider = Providers.of(appComponent.locationProvider);
         Providers.of(appComponent.darkModeKeys);
         impl.preferenceProvider = (PreferenceKeys)appComponent.preferenceKeys.get();
         Providers.of(appComponent.setupProvider);
      }

      // Runs on every onCreate call, after the injection block on the first one, so the impl
      // fields are already set when the superclass onCreate runs.
      super.onCreate();
   }
}
