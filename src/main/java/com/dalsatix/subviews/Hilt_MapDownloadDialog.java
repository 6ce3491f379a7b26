/*
 * Hilt base class for the map download dialog fragment. On the first attach it wraps the
 * fragment's context and asks the fragment component to fill the dialog's injected fields. The
 * component manager is built lazily under double-checked locking, and both generatedComponent and
 * inject go through it. Both onAttach overloads share the contextWrapper null check, so the
 * wrapper is built once per instance. The injected flag then keeps inject from running twice.
 * getContext and the layout inflater hand out wrapped contexts, so code that asks the dialog for a
 * context gets the Hilt-aware one.
 */
package com.dalsatix.subviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MapDownloadDialog extends NonCrashingDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so a second inject call on the same instance does nothing.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Once a wrapper exists, the new activity must be the one it was built for; reattaching to a
    // different activity fails this check.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach, because the wrapper is only assigned there.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context as well, so views inflated by this dialog resolve through the
    // same Hilt fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the generated component used to inject dependencies.
   * <p>
   * Ensure the Fragment is properly annotated with {@link dagger.hilt.android.AndroidEntryPoint}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked again inside the lock, so two threads racing here create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MapDownloadDialog_GeneratedInjector) generatedComponent()).injectMapDownloadDialog(UnsafeCasts.<MapDownloadDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the superclass factory as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
