/*
 * Base class for the routing tile download service. It gives the service a lazily created
 * component manager and a one-time injection of the subclass, which runs before Service.onCreate.
 * Every generatedComponent call goes through that same manager instance.
 */
package com.dalsatix.services.routingTileDownload;

import androidx.annotation.CallSuper;
import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoutingTileDownloadService extends Service
        implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The field is checked again inside the lock, so two threads that both pass the first
        // check still create only one manager.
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
        if (!injected) {
            injected = true;
            ((RoutingTileDownloadService_GeneratedInjector) generatedComponent()).injectRoutingTileDownloadService((RoutingTileDownloadService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate, so the subclass's injected members are in place
        // before any creation logic uses them.
        inject();
        super.onCreate();
    }
}
