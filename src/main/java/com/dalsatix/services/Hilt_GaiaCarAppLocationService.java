package com.dalsatix.services;

import android.app.Service;

import app.di.AppComponent;
import app.di.MapServicesImpl;

import com.dalsatix.gps.CustomGpsProvider;

import app.data.LocationPermissionChecker;

import app.factory.AbstractBaseDetails;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.dalsatix.analytics.AnalyticsController;

/**
 * Injects dependencies into GaiaCarAppLocationService before Service.onCreate runs.
 */
public abstract class Hilt_GaiaCarAppLocationService extends Service
        implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the created instance visible to other
        // threads, and the lock ensures only one is ever created.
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
        // The flag is set first, so a repeated onCreate never injects twice.
        if (!injected) {
            injected = true;
            AbstractBaseDetails injector = (AbstractBaseDetails) generatedComponent();
            GaiaCarAppLocationService service = (GaiaCarAppLocationService) this;
            MapServicesImpl mapServices = ((AppComponent) injector).mapServices;
            service.analyticsController = (AnalyticsController) mapServices.analyticsControllerProvider.get();
            service.customGpsProvider = (CustomGpsProvider) mapServices.customGpsProviderProvider.get();
            LocationPermissionChecker locationPermissionChecker =
                    (LocationPermissionChecker) mapServices.locationPermissionCheckerProvider.get();
        }
        // Injection comes before super.onCreate, so the subclass sees its fields set once its own
        // super call returns.
        super.onCreate();
    }
}
