/*
 * Wires the storage preference fragment to the app's dependency graph. Attaching builds one
 * HiltContextWrapper and injects once, and getContext and inflation return contexts wrapped around
 * this fragment. The ComponentManager is made lazily under componentLock. Injection casts the
 * component to StorageEntryPoint and MapComponent and fills the PreferenceStorageFragment subclass
 * from three sources: most fields from the AppComponent, the scope from the activity-level
 * component, and two object mappers from JacksonConfig.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.settings.PreferenceStorageFragment;

import app.binding.ImageBindingAdapters;
import app.callbacks2.DownloadManager;
import app.component.GeneratedComponentOwner;
import app.di.AppComponent;
import app.di.MapComponent;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.util.BundleUtils;
import app.util3.StorageManager2;
import routing.JacksonConfig;

public abstract class StoragePreferenceBase extends BasePreferenceFragment implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The first attach always passes; a later one must resolve to the activity of the existing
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
    // Views inflated through the clone see a context wrapped around this fragment.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Example: with no host context, a true contextReady returns the earlier wrapper, while a
    // false one returns null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      hiltContext =new HiltContextWrapper(super.getContext(), this);
      // Computed only when the wrapper is first built.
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
    // The second check under componentLock stops two threads from each building a manager;
    // volatile exposes the finished one to unlocked readers.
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
      // Set before the assignments so that repeated attach calls inject at most once.
      injected = true;
      StorageEntryPoint entryPoint = (StorageEntryPoint) generatedComponent();
      PreferenceStorageFragment fragment = (PreferenceStorageFragment) this;
      // The component object must be a StorageEntryPoint and a MapComponent, or the casts throw
      // ClassCastException.
      MapComponent mapComponent = (MapComponent) entryPoint;
      AppComponent appComponent = mapComponent.appComponent;
      fragment.mapApplication = (MapApplication) appComponent.mapApplicationProvider.get();
      fragment.storageManager = (StorageManager2) appComponent.storageManagerProvider.get();
      fragment.sharedPreferences = (SharedPreferences) appComponent.sharedPreferencesProvider.get();
      fragment.mapDownloadController = (MapDownloadController) appComponent.mapDownloadControllerProvider.get();
      fragment.downloadManager = (DownloadManager) appComponent.downloadManagerProvider.get();
      fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
      appComponent.settingsStoreProvider.get();
      // Unlike the other fields, scope comes from mapComponent's activity component, not from the
      // app component.
      fragment.scope = (vq.c0_2) mapComponent.activityComponent.scopeProvider.get();
      // The two mappers come from static JacksonConfig calls rather than from any provider.
      fragment.defaultMapper = JacksonConfig.defaultMapper();
      fragment.alternateMapper = JacksonConfig.alternateMapper();
    }
  }
}
