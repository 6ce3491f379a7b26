/*
 * Supplies Hilt injection for PreferenceLabsFragment: attaching builds a cached context wrapper
 * and then injects the fragment once through the component obtained from a lazily created
 * FragmentComponentManager. getContext(), the layout inflater and the default view model factory
 * all hand out Hilt-wrapped versions of what the superclass provides.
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

import com.dalsatix.settings.PreferenceLabsFragment;

/** Abstract class to provide the hilt injection to  PreferenceLabsFragment*/
public abstract class LabsPreferenceFragmentBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Lock taken only by generatedComponent(), and only while generatedComponentHolder is null.
   */
  public final Object componentLock = new Object();

  /**
   * Created at most once; volatile makes the unlocked null check in generatedComponent() see a
   * finished object.
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  public ContextWrapper componentManager;

  /**
   * Stays false until ensureComponentManager() runs; then set from Hilt's getContext fix flag.
   */
  public boolean contextReady;

  /**
   * One-shot guard for inject(); nothing here resets it.
   */
  public boolean injected = false;

  /** Creates the wrapped component context on first use */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      // Read after the wrapper exists, so getContext() can later decide whether a fragment without
      // a superclass context returns null or the old wrapper.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Actually does the injection */
  public final void inject() {
    // Only a PreferenceLabsFragment subclass passes the cast below, and the component from
    // generatedComponent() must implement the generated injector interface.
    if (!injected) {
      injected = true;
      ((com.dalsatix.settings.PreferenceLabsFragment_GeneratedInjector) generatedComponent()).injectPreferenceLabsFragment((PreferenceLabsFragment) this);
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
    // Hilt's factory is layered over the superclass default factory.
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
    // Fails if this fragment was already attached through a different activity, since
    // componentManager is never rebuilt.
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
