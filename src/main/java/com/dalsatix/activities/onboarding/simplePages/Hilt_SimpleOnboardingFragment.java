/*
 * Links SimpleOnboardingFragment to a FragmentComponentManager and injects its members once on
 * attach. componentManager() creates the manager lazily under a lock. Its component is what
 * inject() casts to SimpleOnboardingFragment_GeneratedInjector. Both onAttach overloads build the
 * context wrapper before calling inject(). getContext and onGetLayoutInflater return wrappers tied
 * to this fragment, and the default ViewModel factory is passed through DefaultViewModelFactories.
 */
package com.dalsatix.activities.onboarding.simplePages;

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

public abstract class Hilt_SimpleOnboardingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or the first getContext call with a host present; after that it is
   * kept.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * volatile, so a manager written inside the lock is visible to a thread that reads it in the
   * first, unlocked check.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked. The outer test skips the lock once the manager exists. The inner test stops
    // two threads that both saw null from each creating a manager.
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
   * Overridable hook; componentManager() calls it no more than once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach there is no host context. Null is returned unless the fix flag was read as
    // disabled, and in that case the stored wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories, which returns the factory
    // this fragment uses for ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so it reflects the first host context seen.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Setting the flag before the injector call makes repeated onAttach calls a no-op for
    // injection.
    if (!injected) {
      injected = true;
      ((SimpleOnboardingFragment_GeneratedInjector) generatedComponent()).injectSimpleOnboardingFragment(UnsafeCasts.<SimpleOnboardingFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must belong to the activity now attaching; a different activity makes
    // checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this overload does not compare activities; it only makes sure
    // the wrapper exists before members are injected.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning around a wrapper of the inflater lets inflated views resolve this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
