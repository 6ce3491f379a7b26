/*
 * Wires the performance preference fragment to the app's dependency graph. Attaching creates one
 * HiltContextWrapper and then injects once. getContext and inflation return contexts wrapped
 * around this fragment, and the ComponentManager is made lazily under componentLock. Injection
 * goes from the component through MapComponent to the AppComponent and assigns the map source
 * manager, settings store and settings controller to the PreferencePerformanceFragment subclass.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.settings.PreferencePerformanceFragment;

import app.binding.ImageBindingAdapters;
import app.component.GeneratedComponentOwner;
import app.di.AppComponent;
import app.di.MapComponent;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.util.BundleUtils;

public abstract class PerformancePreferenceBase extends BasePreferenceFragment implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet; after that, the wrapper must still resolve to the
    // attaching activity.
    BundleUtils.checkState(hiltContext == null || ComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    injectFields();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectFields();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context wrapped around this fragment, so inflated views
    // resolve through it.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null only if the host context is missing and contextReady is false; a fragment with
    // contextReady true keeps getting its old wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      hiltContext =new HiltContextWrapper(super.getContext(), this);
      // Evaluated once, at the same time the wrapper is created.
      contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return ImageBindingAdapters.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // One manager per fragment: the second null check under the lock stops a racing thread from
    // replacing the first one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void injectFields() {
    if (!injected) {
      // The flag is set before any assignment, so a second onAttach call skips injection.
      injected = true;
      PerformanceEntryPoint entryPoint = (PerformanceEntryPoint) generatedComponent();
      PreferencePerformanceFragment fragment = (PreferencePerformanceFragment) this;
      // Every dependency here comes from the app-level component reached through MapComponent, and
      // each provider is queried once per fragment.
      AppComponent appComponent = ((MapComponent) entryPoint).appComponent;
      fragment.mapSourceManager = (MapSourceManager) appComponent.mapSourceManagerProvider.get();
      // The casts fix the runtime types; a provider that returns another class throws
      // ClassCastException here.
      fragment.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
      fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
    }
  }
}
