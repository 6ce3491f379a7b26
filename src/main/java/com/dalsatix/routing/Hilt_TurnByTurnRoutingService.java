/*
 * Base lifecycle service that injects dependencies into TurnByTurnRoutingService through a
 * ServiceComponentManager built lazily under double-checked locking. onCreate calls inject before
 * super.onCreate, so the subclass fields are filled before the lifecycle work runs. The injected
 * flag makes the generated injector run at most once.
 */
package com.dalsatix.routing;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TurnByTurnRoutingService extends LifecycleService
   implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Factory hook that componentManager() calls only the first time, inside the lock, so a subclass
   * can supply another manager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      ((TurnByTurnRoutingService_GeneratedInjector) generatedComponent()).injectTurnByTurnRoutingService((TurnByTurnRoutingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
