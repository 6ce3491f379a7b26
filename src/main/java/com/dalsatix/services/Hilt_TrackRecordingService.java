package com.dalsatix.services;

import android.app.Service;

import app.di.AppComponent;
import app.di.MapServicesImpl;

import app.data.TrackRecordingController;
import app.data.LocationsDao;

import app.factory.ClearDataCoroutine;

import app.support2.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.dalsatix.analytics.AnalyticsController;

import vq.c0_2;

/**
 * Injects dependencies into TrackRecordingService. The cast of this means any other subclass would
 * fail with ClassCastException in onCreate.
 */
public abstract class Hilt_TrackRecordingService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because the field is volatile, a thread skipping the lock still
        // sees a fully published instance, and the lock prevents creating two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is flipped before injecting, so later onCreate calls skip injection entirely.
        if (!injected) {
            injected = true;
            ClearDataCoroutine injector = (ClearDataCoroutine) generatedComponent();
            TrackRecordingService service = (TrackRecordingService) this;
            MapServicesImpl mapServices = ((AppComponent) injector).mapServices;
            service.analyticsController = (AnalyticsController) mapServices.analyticsControllerProvider.get();
            service.locationsDao = (LocationsDao) mapServices.locationsDaoProvider.get();
            service.settingsController = (SettingsController) mapServices.settingsControllerProvider.get();
            service.settingsKeys = (SettingsKeys) mapServices.settingsKeysProvider.get();
            TrackRecordingController trackRecordingController =
                    (TrackRecordingController) mapServices.trackRecordingControllerProvider.get();
            // The scope comes from coroutineScopeProvider, not the alternate scope the routing
            // tile service uses.
            service.coroutineScope = (c0_2) mapServices.coroutineScopeProvider.get();
        }
        // Fields are assigned before super.onCreate, so they are ready when the subclass's
        // onCreate continues.
        super.onCreate();
    }
}
