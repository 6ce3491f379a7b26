/*
 * Base class for the car app service. It lazily creates one component manager per service instance
 * and injects the subclass exactly once, at the start of onCreate, before CarAppService's own
 * setup.
 */
package com.dalsatix.services.carservice;

import androidx.annotation.CallSuper;
import androidx.car.app.CarAppService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Sets up GaiaCarAppService. That class receives the car component builder, from which each
 * session builds its own component.
 */
public abstract class Hilt_GaiaCarAppService extends CarAppService
        implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile field and the locked recheck together ensure a single manager, even when
        // several threads ask for it at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The flag turns repeat calls into no-ops; because it is set before injecting, an
        // injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            ((GaiaCarAppService_GeneratedInjector) generatedComponent()).injectGaiaCarAppService((GaiaCarAppService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
