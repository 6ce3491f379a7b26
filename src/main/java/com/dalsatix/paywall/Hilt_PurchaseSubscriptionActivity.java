/*
 * Base activity that runs Hilt dependency injection for PurchaseSubscriptionActivity and connects
 * its view models to the activity component. The constructor registers a context-available
 * listener that calls inject, which asks the lazily built component for the generated injector.
 * getComponentManager creates the ActivityComponentManager at most once, using double-checked
 * locking on componentLock. onCreate takes the saved-state holder from that manager, but only when
 * the application is itself a component holder, and seeds it with default creation extras.
 * onDestroy clears the holder.
 */
package com.dalsatix.paywall;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;



import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_PurchaseSubscriptionActivity extends AppCompatActivity
   implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder viewModelExtras;

  /**
   * Guards inject so the generated injector runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_PurchaseSubscriptionActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // Runs once, when the context first becomes available.
    if (!injected) {
      // The flag is set before the injector call, so any later call skips injection, even one made
      // while this one is still running.
      injected = true;
      ((PurchaseSubscriptionActivity_GeneratedInjector) this.generatedComponent()).injectPurchaseSubscriptionActivity(UnsafeCasts.<PurchaseSubscriptionActivity>unsafeCast(this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models come from the activity component and other
    // view models use the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a component holder, viewModelExtras stays null, and onDestroy
    // checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelExtras = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so it gets the activity's default view-model creation
      // extras.
      if (viewModelExtras.isInvalid()) {
        viewModelExtras.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (viewModelExtras != null) {
      viewModelExtras.clear();
    }
  }
}
