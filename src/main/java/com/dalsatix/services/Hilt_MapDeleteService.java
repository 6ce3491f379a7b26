/*
 * Gives the map-delete job service Hilt field injection. onCreate builds a ServiceComponentManager
 * on demand and injects the service once through MapDeleteService_GeneratedInjector.
 */
package com.dalsatix.services;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MapDeleteService extends JobIntentService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes repeated inject calls no-ops.
    if (!this.injected) {
      this.injected = true;
      ((MapDeleteService_GeneratedInjector) generatedComponent()).injectMapDeleteService((MapDeleteService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when the rest
    // of service creation runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps one manager per service.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }
}
