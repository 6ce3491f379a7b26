/*
 * Attaches a component-aware context to a fragment and injects the fragment's fields once, on
 * first attach. Both onAttach overloads run initContext and then inject, so the wrapped context
 * exists before injection starts. After that, getContext and onGetLayoutInflater hand out the
 * wrapped context, so views and lookups see it. The FragmentComponentManager is created lazily on
 * first use and then shared by generatedComponent and inject.
 */
package com.dalsatix.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaywallCarouselFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach; once set it is never cleared here, so a reattach reuses the
   * same wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PaywallCarouselFragment() {
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    // A repeat attach is accepted only for the same activity; any other activity makes checkState
    // throw with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    initContext();

    inject();
  }

  public final void initContext() {
    if (componentContext == null) {
      // The null check makes this run once; later calls keep the first wrapper and the first flag
      // value.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Read together with the wrapper; getContext uses this flag to decide whether a detached
      // fragment reports null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the host context is gone and the fix is on, the fragment reports null instead of the
    // kept wrapper; with the fix off, the wrapper is still returned.
    if(super.getContext() == null &&  !contextFixDisabled){
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapped context means views inflated for this fragment get a
    // context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default factory is passed in as the fallback for ViewModels this factory does
    // not supply itself.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public void inject() {
    // The flag is set before injecting and both onAttach overloads call inject, so fields are
    // injected at most once per instance.
    if (!injected) {
      injected = true;
      ((PaywallCarouselFragment_GeneratedInjector) generatedComponent()).injectPaywallCarouselFragment(UnsafeCasts.<PaywallCarouselFragment>unsafeCast(this));
    }
  }
}
