package com.dalsatix.paywall;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ImageBindingAdapters;

import app.components.ActivityComponentManager;

import app.inject.GeneratedComponentOwner;

import app.viewmodel.ViewModelExtrasHolder;

/**
 * The lazily built component manager is shared by generatedComponent and onCreate, and the
 * view-model factory is wrapped by ImageBindingAdapters.
 */
public abstract class Hilt_PurchaseSubscriptionActivity extends AppCompatActivity
   implements GeneratedComponentOwner {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewModelExtrasHolder viewModelExtras;

  public boolean injected = false;

  public Hilt_PurchaseSubscriptionActivity() {
    super();
    addOnContextAvailableListener(new n_2(this, 6));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ImageBindingAdapters.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The field must stay volatile and be checked again under componentLock
   * so only one manager is ever built.
   */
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
    // Extras are set up only when the application owns a generated component. Otherwise
    // viewModelExtras stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentOwner) {
      viewModelExtras = getComponentManager().createViewModelExtras();
      if (viewModelExtras.isEnabled()) {
        viewModelExtras.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops the creation extras so they are not held after destruction.
    if (viewModelExtras != null) {
      viewModelExtras.creationExtras = null;
    }
  }
}
