/*
 * Wires the privacy preference fragment to the app's dependency graph. Attaching builds one
 * HiltContextWrapper and injects once. getContext and the layout inflater hand out contexts
 * wrapped around this fragment, and the ComponentManager is created lazily under a lock. Injection
 * casts the component to WaypointCallback and MapComponent, takes the AppComponent from it, and
 * assigns the network monitor and settings controller to the PreferencePrivacyFragment subclass.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.settings.PreferencePrivacyFragment;

import app.binding.ImageBindingAdapters;
import app.component.GeneratedComponentOwner;
import app.di.AppComponent;
import app.di.MapComponent;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.util.BundleUtils;
import app.util3.NetworkMonitor;

public abstract class PrivacyPreferenceBase extends BasePreferenceFragment implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The first attach passes; a later attach must resolve to the same activity as the existing
    // wrapper.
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
    // Inflated views get a context wrapped around this fragment.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Null results only when there is no host context and contextReady is false; otherwise the
    // existing or newly built wrapper is returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      hiltContext =new HiltContextWrapper(super.getContext(), this);
      // Read once with the wrapper and kept afterwards.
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
    // Double-checked locking over a volatile field gives all callers the same ComponentManager.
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
      // Set before injecting so that repeated attach calls inject at most once.
      injected = true;
      // The entry point type here is WaypointCallback; the component object must implement it and
      // also be a MapComponent, or the casts throw.
      WaypointCallback entryPoint = (WaypointCallback) generatedComponent();
      PreferencePrivacyFragment fragment = (PreferencePrivacyFragment) this;
      AppComponent appComponent = ((MapComponent) entryPoint).appComponent;
      fragment.networkMonitor = (NetworkMonitor) appComponent.networkMonitorProvider.get();
      fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
    }
  }
}
