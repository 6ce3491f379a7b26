package com.dalsatix.services.routingTileDownload;

import android.app.Service;

import app.di.AppComponent;
import app.di.MapServicesImpl;
import app.di.SettingsProvider;

import app.jobs.ValhallaTileSync;
import app.jobs.RoutingTileManager;
import app.jobs.RoutingTileListener;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.util3.HttpApiClient;
import com.dalsatix.util.FileUtil;

import kotlinx.coroutines.CoroutineScope;

/**
 * Injects the routing tile download dependencies into RoutingTileDownloadService before
 * Service.onCreate runs.
 */
public abstract class Hilt_RoutingTileDownloadService extends Service
        implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. volatile plus the lock guarantee a single instance, safely
        // visible to every thread.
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
        // The flag is set before injecting, so a second onCreate leaves the existing fields
        // untouched.
        if (!injected) {
            injected = true;
            RoutingTileListener injector = (RoutingTileListener) generatedComponent();
            RoutingTileDownloadService service = (RoutingTileDownloadService) this;
            AppComponent appComponent = (AppComponent) injector;
            MapServicesImpl mapServices = appComponent.mapServices;
            service.httpApiClient = (HttpApiClient) mapServices.httpApiClientProvider.get();
            service.tileDownloadJob = (FileUtil) appComponent.fileUtilProvider.get();
            service.valhallaTileSync = (ValhallaTileSync) mapServices.valhallaTileSyncProvider.get();
            service.routingTileManager = (RoutingTileManager) mapServices.routingTileManagerProvider.get();
            // This one comes from the AppComponent itself, not from mapServices like the others.
            service.settingsProvider = (SettingsProvider) appComponent.settingsProviderProvider.get();
            // This uses the alternate scope provider, unlike TrackRecordingService's
            // coroutineScopeProvider.
            service.coroutineScope = (CoroutineScope) mapServices.alternateCoroutineScopeProvider.get();
        }
        super.onCreate();
    }
}
