/*
 * Base class that lets Hilt inject a WeatherDetailsFragment. onAttach wraps the host context and
 * triggers a one-time inject, which asks the lazily built fragment component manager for the
 * component and calls its WeatherDetailsFragment injector. The cached wrapper then backs
 * getContext and a cloned layout inflater, and Hilt's factory is layered over the default
 * view-model factory.
 */
package com.dalsatix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherDetailsFragment extends CustomFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  /**
   * Created once by componentManager and never reset; createComponentManager can be overridden, so
   * a subclass can supply a different manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = createComponentManager();
        }
      }
    }
    return this.fragmentComponentManager;
  }

  /**
   * Does nothing after the first call; until that call the wrapper is null and the context-fix
   * flag reads false.
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the base context is missing and the fix is not disabled, which covers
    // every call before the first attach; otherwise it returns the cached wrapper, creating it
    // here if needed.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  @CallSuper
  public void onAttach(Context context) {
    // Calls super first, then wraps and injects, so field injection happens after the inherited
    // attach work and before any subclass code that follows its own super call.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  public void inject() {
    if (!this.injected) {
      this.injected = true;
      ((WeatherDetailsFragment_GeneratedInjector) generatedComponent()).injectWeatherDetailsFragment((WeatherDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override // androidx.fragment.app.Fragment
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
