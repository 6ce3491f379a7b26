/*
 * Base class that adds dependency injection to a FooterFragment. When the fragment attaches, it
 * wraps its host context for the fragment and calls inject, which fetches this fragment's injector
 * from the component and fills the subclass's fields exactly once. Afterwards getContext returns
 * the wrapper, inflation uses a cloned inflater with a fragment-bound context, and the default
 * ViewModel factory goes through Hilt. A single lazily created component manager backs both
 * generatedComponent and inject.
 */
package com.dalsatix.saveObjectFragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.FooterFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ParentFolderSelectionFragment extends FooterFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, which makes the lock-free first read in componentManager see a complete object.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject, since both onAttach overloads call it.
   */
  public boolean injected = false;

  /**
   * Stays null until ensureContextWrapper first runs, then is kept unchanged.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper exists, its activity must equal the attaching one; a fragment instance
    // carried over to another activity fails here.
    ContextWrapper wrappedActivity = contextWrapper;
    boolean attachedToSameActivity = wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext avoids recursion, since the overridden getContext calls this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // Evaluated once with the wrapper and read later by getContext.
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null superclass context means detached, and null is returned unless the flag disables
    // this; then the cached wrapper is returned instead.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater is a clone whose context is wrapped for this fragment, so the
    // superclass inflater is not altered.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed over so ViewModels without Hilt bindings still get built.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the inner null check under the lock ensures only one manager is ever
    // assigned.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before injecting makes later calls no-ops; the component is cast to the
      // injector interface and this object to ParentFolderSelectionFragment.
      injected = true;
      ((ParentFolderSelectionFragment_GeneratedInjector) generatedComponent()).injectParentFolderSelectionFragment(UnsafeCasts.<ParentFolderSelectionFragment>unsafeCast(this));
    }
  }
}
