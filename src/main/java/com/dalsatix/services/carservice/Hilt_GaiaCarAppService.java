package com.dalsatix.services.carservice;

import androidx.car.app.CarAppService;

import app.di.AppComponent;
import app.di.MapServicesImpl;

import app.car.CarAppServiceEntryPoint;

import app.waypoint.util.CarAppServiceComponentBuilder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Sets up GaiaCarAppService. That class receives a builder holding both components instead of
 * individual dependencies.
 */
public abstract class Hilt_GaiaCarAppService extends CarAppService
        implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one instance is created and other
        // threads see it fully built.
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
    public final void onCreate() {
        if (!injected) {
            injected = true;
            CarAppServiceEntryPoint entryPoint = (CarAppServiceEntryPoint) generatedComponent();
            GaiaCarAppService service = (GaiaCarAppService) this;
            AppComponent appComponent = (AppComponent) entryPoint;
            MapServicesImpl mapServices = appComponent.mapServices;
            // The builder receives the service component alongside the map services, both taken
            // from the same AppComponent.
            AppComponent serviceComponent = (AppComponent) appComponent.serviceComponent;
            CarAppServiceComponentBuilder componentBuilder = new CarAppServiceComponentBuilder();
            componentBuilder.mapServices = mapServices;
            componentBuilder.serviceComponent = serviceComponent;
            service.componentBuilder = componentBuilder;
        }
        super.onCreate();
    }
}
