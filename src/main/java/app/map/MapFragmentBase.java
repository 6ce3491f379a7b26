package app.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import annotation.AnnotationController;
import annotation.MapClickHandler;
import annotation.MapViewHolder;
import annotation.StyleImageManager;

import bindings.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.mapviews.MapFragment;

import app.webview.AppComponent;
import app.webview.FragmentComponent;

import internal.GeneratedComponentManager;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import com.dalsatix.analytics.AnalyticsController;

import preconditions.BundleUtils;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

import app.ui2.BottomDrawerChildFragment;

/**
 * Hilt base for MapFragment. It builds its component lazily and injects once on attach.
 */
public abstract class MapFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager {
  public HiltContextWrapper contextWrapper;

  public boolean hasBaseContext;

  public boolean injected = false;

  /**
   * volatile so the double-checked read in generatedComponent sees a fully built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Created once, so the first attach's base context is the one kept.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new HiltContextWrapper(super.getContext(), this);
      hasBaseContext = q1_2.x(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock after creation. The inner check stops two threads from
    // each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only before attach when no base context was recorded.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must unwrap to this activity; reattaching elsewhere fails here.
    BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectMapFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMapFragment();
  }

  public final void injectMapFragment() {
    // The flag is set first, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      MapFragment_GeneratedInjector injector = (MapFragment_GeneratedInjector) generatedComponent();
      MapFragment mapFragment = ((MapFragment) this);
      // Every binding here comes from the app component.
      AppComponent appComponent = ((FragmentComponent) injector).appComponent;
      mapFragment.analyticsController = (AnalyticsController) appComponent.analyticsControllerProvider.get();
      // Bindings the fragment does not store are still resolved.
      PreferenceKeys preferenceKeys = (PreferenceKeys) appComponent.preferenceKeysProvider.get();
      SettingsStore settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
      mapFragment.annotationController = (AnnotationController) appComponent.annotationControllerProvider.get();
      mapFragment.mapViewHolder = (MapViewHolder) appComponent.mapViewHolderProvider.get();
      mapFragment.mapClickHandler = (MapClickHandler) appComponent.mapClickHandlerProvider.get();
      mapFragment.styleImageManager = (StyleImageManager) appComponent.styleImageManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory instead of replacing it.
    return ImageBindingAdapters.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
