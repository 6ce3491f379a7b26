/*
 * Wires MapInfoFragment into its fragment component. On the first attach it wraps the host
 * context, then casts the component to MapInfoFragment_GeneratedInjector and asks it to fill the
 * fragment's fields. generatedComponent, the context wrapper and every cloned layout inflater all
 * use one lazily built FragmentComponentManager, so views and view models created by the fragment
 * resolve against the same component. Field injection runs at most once per instance.
 */
package com.dalsatix.activities.legends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.CustomFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MapInfoFragment extends CustomFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile because of the double-checked locking in componentManager, so a manager built under
   * the lock is visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager each time it is called. Subclasses can override this
   * method to provide another {@link GeneratedComponentManager} that wraps the {@link
   * FragmentComponentManager} returned by {@code super.createComponentManager()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Runs on every attach and getContext call, but only the first call builds the wrapper and reads
   * the flag. The first wrapper is kept afterwards, which is why onAttach(Activity) checks that a
   * later activity matches it.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so this returns null. If the flag reports
    // the fix disabled, a wrapper built earlier keeps being returned even after the base context
    // has gone null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so a second attach never injects again, and an
    // injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((MapInfoFragment_GeneratedInjector) generatedComponent()).injectMapInfoFragment(UnsafeCasts.<MapInfoFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the same instance is attached to a different activity, because the kept wrapper
    // would still point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX can route one attach through both overloads, so this relies on initContextWrapper
    // and inject ignoring repeats.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
