package com.dalsatix.services.carservice;

import androidx.car.app.CarAppService;

import app.di.AppComponent;
import app.di.MapServicesImpl;

import app.car.CarAppServiceEntryPoint;

import app.waypoint.util.CarAppServiceComponentBuilder;

import ll.i_2;

import nl.b_2;

/**
 * Sets up GaiaCarAppService. That class receives a builder holding both components instead of
 * individual dependencies.
 */
public abstract class Hilt_GaiaCarAppService extends CarAppService
        implements b_2 {
    public volatile i_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object h() {
        // Double-checked locking on a volatile field, so at most one instance is created and other
        // threads see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new i_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            CarAppServiceEntryPoint entryPoint = (CarAppServiceEntryPoint) h();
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
