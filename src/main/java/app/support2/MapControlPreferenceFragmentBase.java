/*
 * Provides Hilt injection for PreferenceMapControlFragment. On attach it caches a Hilt context
 * wrapper and injects the fragment once, obtaining the injector from a FragmentComponentManager
 * that generatedComponent() creates lazily with double-checked locking. After that getContext()
 * serves the wrapper, and the layout inflater and view model factory are Hilt-wrapped too.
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

import com.dalsatix.settings.PreferenceMapControlFragment;

/** Abstract class to provide the hilt injection to PreferenceMapControlFragment */

public abstract class MapControlPreferenceFragmentBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Used only by generatedComponent() to serialize the one-time creation of generatedComponentHolder.
   */
  public final Object componentLock = new Object();

  /**
   * Volatile so the check outside the lock in generatedComponent() never sees a partly built
   * manager.
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  /**
   * Wrapper around the host context; once set it is kept, so a second attach to another activity
   * is refused in onAttach(Activity).
   */
  public ContextWrapper componentManager;

  /**
   * False until the wrapper is built; then reflects Hilt's getContext fix flag.
   */
  public boolean contextReady;

  /**
   * Guards inject() so both attach paths together run the injector once.
   */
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
      // The flag is set before injecting; if the injector throws, later attaches will not try
      // again.
      injected = true;
      ((com.dalsatix.settings.PreferenceMapControlFragment_GeneratedInjector) generatedComponent()).injectPreferenceMapControlFragment((PreferenceMapControlFragment) this);
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Returns null only when the superclass context is null and contextReady is false; otherwise
    // it may build the wrapper here first.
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
    // Delegates to the manager; inject() casts the result to the generated injector interface.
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // A fresh wrapper is built for the inflater on each call rather than reusing componentManager.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
