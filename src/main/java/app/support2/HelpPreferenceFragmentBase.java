/*
 * Adds Hilt injection to PreferenceHelpFragment by building a context wrapper on attach and then
 * calling the generated injector once. getContext() returns the cached wrapper rather than the
 * plain host context, and onGetLayoutInflater() and the view model factory are likewise built
 * through Hilt. generatedComponent() creates its component manager lazily under componentLock and
 * then delegates to it.
 */
package app.support2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.settings.PreferenceHelpFragment;

/** Abstract class to provide the hilt injection to  PreferenceHelpFragment*/

public abstract class HelpPreferenceFragmentBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Lock object used by generatedComponent() only, while generatedComponentHolder is still null.
   */
  public final Object componentLock = new Object();

  /**
   * Volatile so a caller that finds it non-null without taking the lock sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  /**
   * Cached wrapper around the host context, built once by ensureComponentManager() and returned by
   * getContext().
   */
  public ContextWrapper componentManager;

  /**
   * Copy of the getContext fix flag taken when the wrapper is built; while false, getContext()
   * returns null whenever the superclass context is null.
   */
  public boolean contextReady;

  public boolean injected = false;

  /** Creates the wrapped component context on first use */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Actually does the injection */
  public final void inject() {
    if (!injected) {
      // Marking first means a failing or re-entrant injection is not retried on a later attach.
      injected = true;
      ((com.dalsatix.settings.PreferenceHelpFragment_GeneratedInjector) generatedComponent()).injectPreferenceHelpFragment((PreferenceHelpFragment) this);
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentHolder == null) {
      synchronized (componentLock) {
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentHolder.generatedComponent();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContextWrapper = componentManager;
    Preconditions.checkState(
        hiltContextWrapper == null
            || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // onAttach(Context) may also run for the same attach; ensureComponentManager() and inject()
    // both ignore repeat calls.
    ensureComponentManager();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    // Each call wraps the inflater's own context in a new Hilt wrapper, so inflation goes through
    // a Hilt context tied to this fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
