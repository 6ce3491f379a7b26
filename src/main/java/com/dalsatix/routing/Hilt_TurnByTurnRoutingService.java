package com.dalsatix.routing;

import androidx.lifecycle.LifecycleService;

import com.dalsatix.gps.CustomGpsProvider;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.data.LocationPermissionChecker;
import app.di.AppComponent;
import app.di.MapServicesImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import app.maneuver.ServiceComponent;
import app.maneuver.TurnByTurnController;
import app.maneuver.TurnByTurnNotifier;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.sync.SyncTaskContext;
import app.util3.UnitFormatter;

import com.dalsatix.MapApplication;

import com.dalsatix.analytics.AnalyticsController;

public abstract class Hilt_TurnByTurnRoutingService extends LifecycleService
   implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking. The volatile field and the second null check under componentLock
   * ensure one ServiceComponentManager per service.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag limits field injection to one run per instance, even if onCreate is called
    // again.
    if (!injected) {
      injected = true;
      // These casts only succeed when this is a TurnByTurnRoutingService and the component is a
      // MapServicesImpl. Anything else throws ClassCastException here.
      ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
      TurnByTurnRoutingService service = (TurnByTurnRoutingService) this;
      MapServicesImpl services = (MapServicesImpl) serviceComponent;
      AppComponent appComponent = services.appComponent;
      service.analyticsController = (AnalyticsController) appComponent.analyticsControllerProvider.get();
      service.locationPermissionChecker =
          (LocationPermissionChecker) appComponent.locationPermissionCheckerProvider.get();
      service.turnByTurnController = (TurnByTurnController) appComponent.turnByTurnControllerProvider.get();
      service.customGpsProvider = (CustomGpsProvider) appComponent.customGpsProviderProvider.get();
      // The sync context is built fresh for each service and filled from the same app component as
      // the service's own fields.
      SyncTaskContext syncTaskContext = new SyncTaskContext(3);
      syncTaskContext.application = (MapApplication) appComponent.mapApplicationProvider.get();
      syncTaskContext.unitFormatter = (UnitFormatter) appComponent.unitFormatterProvider.get();
      syncTaskContext.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
      syncTaskContext.preferenceKeys = (PreferenceKeys) appComponent.preferenceKeysProvider.get();
      syncTaskContext.turnByTurnController =
          (TurnByTurnController) appComponent.turnByTurnControllerProvider.get();
      service.syncTaskContext = syncTaskContext;
      service.turnByTurnNotifier =
          new TurnByTurnNotifier(services.appComponent.applicationContextModule.context);
      service.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
      service.preferenceKeys = (PreferenceKeys) appComponent.preferenceKeysProvider.get();
      MapApplication application = (MapApplication) appComponent.mapApplicationProvider.get();
    }
    // The fields are assigned before super.onCreate, so they are already set when the lifecycle
    // base runs.
    super.onCreate();
  }
}
