/*
 * Attaches dependency injection to a CustomFragment subclass. On the first onAttach it builds a
 * context wrapper around the host context and then injects PurchaseGaiaSubscriptionFragment
 * through the fragment component. The component manager is created lazily and shared by
 * generatedComponent() and inject(), so injection, the layout inflater and the view-model factory
 * all resolve against one component. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts rather than the raw host one. Injected fields are unset until onAttach has run, so
 * views and fields must not be used before attach.
 */
package com.dalsatix.paywall;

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

public abstract class Hilt_PurchaseGaiaSubscriptionFragment extends CustomFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper of the host context. It is created once in ensureContextWrapper() and then
   * reused for the rest of the fragment's life, including after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext() returns
   * null once the fragment has lost its host context.
   */
  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so an unattached fragment reports a null
    // context instead of building a wrapper around null.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when a cached wrapper belongs to a different activity, as happens when the same
    // instance is attached to a second host.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // The framework's onAttach(Context) also calls this deprecated overload, so inject() runs from
    // both; the injected flag limits the work to one pass.
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // The flag is set before injecting, so any later onAttach on the same instance skips
    // injection, and the fields keep the values from the first component.
    if (!injected) {
      injected = true;
      ((PurchaseGaiaSubscriptionFragment_GeneratedInjector) generatedComponent()).injectPurchaseGaiaSubscriptionFragment(UnsafeCasts.<PurchaseGaiaSubscriptionFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper lets views inflated by this fragment find its component
    // through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default framework factory is passed on as the fallback for view models that injection
    // does not handle.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
