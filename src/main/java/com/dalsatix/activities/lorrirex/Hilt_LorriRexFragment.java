/*
 * Connects LorriRexFragment to its fragment component. The component manager is created on first
 * demand and serves generatedComponent, which inject casts to LorriRexFragment_GeneratedInjector.
 * On attach the context wrapper is set up before injection. getContext then hands out that same
 * wrapper, and every cloned layout inflater uses it, so code reaching the fragment's context or
 * views sees its component.
 */
package com.dalsatix.activities.lorrirex;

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

/**
 * Base for LorriRexFragment, extending Fragment directly. It wraps its context and injects
 * its fields when attached.
 */
public abstract class Hilt_LorriRexFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile backs the double-checked locking in componentManager, so two racing threads get one
   * manager through that method.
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

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag from the base context; after that
    // both stay fixed for the instance.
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
    // The flag is false until the first attach, so this returns null. If the flag says the fix is
    // disabled, the stored wrapper is returned even once the base context is null after detach.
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
    if (!injected) {
      // Marked before calling into the component, so repeated attaches never inject twice.
      injected = true;
      ((LorriRexFragment_GeneratedInjector) generatedComponent()).injectLorriRexFragment(UnsafeCasts.<LorriRexFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A kept wrapper tied to another activity means the instance outlived its host. This check
    // stops it rather than serve bindings from the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX may also route this attach through the Activity overload, so both steps here must
    // tolerate repeats, which their own guards provide.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
