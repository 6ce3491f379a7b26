/*
 * Lazily builds one ServiceComponentManager for the service and uses its component to fill
 * LocationService's fields once, before Service.onCreate runs. componentManager creates the
 * manager on first use, under componentLock with a volatile field, so threads that call it at the
 * same time share one manager. Both generatedComponent and inject reach the component through
 * componentManager.
 */
package com.dalsatix.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationService extends Service implements GeneratedComponentManagerHolder {

    public volatile ServiceComponentManager serviceComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Returns the component manager for this service.
     */
    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile read skips the lock once the manager is set, and the second check inside
        // the lock stops two threads from each creating a manager.
        if (serviceComponentManager == null) {
            synchronized (componentLock) {
                if (serviceComponentManager == null) {
                    serviceComponentManager = createComponentManager();
                }
            }
        }
        return serviceComponentManager;
    }

    /**
     * Creates a new component manager for this Service.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hook for injection before {@link #onCreate()} call.
     */
    public void inject() {
        // The injected flag turns later calls into no-ops, so the fields are set at most once. The
        // casts only hold when this object is a LocationService.
        if (!injected) {
            int i = 1 << 1;
            injected = true;
            ((LocationService_GeneratedInjector) generatedComponent()).injectLocationService(UnsafeCasts.<LocationService>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are already set when
        // LocationService's own onCreate continues after its super call.
        inject();
        super.onCreate();
    }
}
