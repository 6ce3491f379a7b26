/*
 * Base class that lets WaypointIconPickerFragment take part in Hilt injection. It lazily creates a
 * FragmentComponentManager and wraps the host context so lookups reach the fragment's component.
 * It injects the fragment once, on the first attach. The view model factory is also routed through
 * Hilt's defaults. The context wrapper, the fix flag and the injected flag are shared state that
 * the attach callbacks, getContext() and inject() read and set in that order.
 */
package com.dalsatix.saveObjectFragments.viewModels;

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

public abstract class Hilt_WaypointIconPickerFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is first made. It stays false until then,
   * which getContext() relies on for a detached fragment.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  /**
   * Double-checked locking: the first null test avoids taking the lock once the manager exists,
   * and the second test inside the lock stops two threads from each creating one.
   */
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is created only once, so after a re-attach the old wrapper is kept.
      // onAttach(Activity) verifies that it still belongs to the same activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fix is enabled, a detached fragment reports no context, as the plain Fragment
    // does. With the fix disabled, it instead returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards the reuse of the wrapper. If a fragment is attached again to a different activity,
    // the old wrapper would point at the wrong host, so this throws instead.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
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
    // The flag makes injection run at most once, even if both onAttach overloads reach here. The
    // cast assumes that the runtime object is a WaypointIconPickerFragment.
    if (!injected) {
      injected = true;
      ((WaypointIconPickerFragment_GeneratedInjector) generatedComponent()).injectWaypointIconPickerFragment((WaypointIconPickerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater =  super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware context wrapper means that views inflated by
    // this fragment see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
