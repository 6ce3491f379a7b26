/*
 * Wires Hilt into PreferenceMainFragment. Each onAttach overload first lets the superclass attach,
 * then ensures a context wrapper exists and injects once through the generated injector, reached
 * via a FragmentComponentManager created on demand under componentLock. The cached wrapper
 * replaces the plain context in getContext(), and the inflater and view model factory are also
 * produced through Hilt.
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

import com.dalsatix.settings.PreferenceMainFragment;

/** Abstract class to provide the hilt injection to PreferenceMainFragment */
public abstract class MainPreferenceFragmentBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Guards the one-time creation of generatedComponentHolder.
   */
  public final Object componentLock = new Object();

  /**
   * Volatile for the double-checked locking in generatedComponent().
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  /**
   * Null before the first attach; getContext() and both onAttach overloads fill it through
   * ensureComponentManager().
   */
  public ContextWrapper componentManager;

  /**
   * When true, getContext() skips its null guard and returns the cached wrapper even after the
   * superclass context is null.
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
      injected = true;
      ((com.dalsatix.settings.PreferenceMainFragment_GeneratedInjector) generatedComponent()).injectPreferenceMainFragment((com.dalsatix.settings.PreferenceMainFragment) this);
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Example: a new, unattached fragment has contextReady false and no superclass context, so it
    // returns null; once attached it returns componentManager.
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
    // The second null check inside the lock stops two threads from each creating a manager.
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
    // A non-null wrapper here means an earlier attach; it must resolve to the same activity or the
    // check fails.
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
    // A new ContextWrapper is built on every call; componentManager is not reused for the inflater.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
