/*
 * Gives PreferenceDebugFragment its Hilt injection: on attach it wraps the host context, lazily
 * creates a FragmentComponentManager, and injects the fragment through the generated injector cast
 * from that manager's component. The wrapper is cached in componentManager and served by
 * getContext(), and layout inflation and the view model factory are routed through Hilt as well.
 * The injected flag limits injection to one call per instance.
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

import com.dalsatix.settings.PreferenceDebugFragment;

/** Abstract class to provide the hilt injection to PreferenceDebugFragment */
public abstract class DebugPreferenceFragmentBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Guards only the first creation of generatedComponentHolder in generatedComponent().
   */
  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that skips the lock in generatedComponent() sees a fully built holder, not a partly
   * constructed one.
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  /**
   * Hilt context wrapper; null until ensureComponentManager() first runs, and not replaced after
   * that.
   */
  public ContextWrapper componentManager;

  /**
   * Holds the result of Hilt's getContext fix flag check; when true, getContext() keeps returning
   * the cached wrapper even after the fragment's own context is gone.
   */
  public boolean contextReady;

  /**
   * Set before the injector call, so both onAttach overloads, or a re-entrant call, inject only
   * once.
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
      injected = true;
      ((com.dalsatix.settings.PreferenceDebugFragment_GeneratedInjector) generatedComponent()).injectPreferenceDebugFragment((PreferenceDebugFragment) this);
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Before any wrapper exists contextReady is still false, so an unattached fragment gets null
    // rather than a wrapper around a null context.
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
    // Double-checked locking: at most one FragmentComponentManager is ever created per fragment, even with concurrent
    // callers.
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
    // If a wrapper from an earlier attach exists, it must lead to this same activity; otherwise
    // the check fails instead of keeping a wrapper around the old host.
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
