/*
 * Gives a fragment its dependency-injection setup: a wrapped context, a lazily built component,
 * and one-time field injection. On attach, initComponentManager creates the context wrapper, then
 * injectOnce asks generatedComponent for the component, which builds a ComponentManager on first
 * use under a lock, and copies provider results into the fragment's fields. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the plain context, so code that inflates
 * views or looks up services goes through it. The wrapper, injected flag and component manager are
 * created once and kept for the fragment's life.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import platform.AnalyticsController;

import binding.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;

import common.BundleUtils;

import components.GeneratedComponentOwner;

import routing.JacksonConfig;

import app.data.LocationsDao;

import app.webview.FragmentComponent;
import app.di.MapComponent;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import scope.CoroutineScope;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

import sync.CloudController;
import app.sync3.CloudFolderSync;

public abstract class HiltBaseFragment<T extends CloudFolderSync>
    extends BaseSavedListFragment<T>
    implements GeneratedComponentOwner {

  public HiltContextWrapper contextWrapper;
  /**
   * Set once, when the wrapper is first built; getContext consults it only when the parent context
   * is null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
   * published by another thread.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the fields are filled, so a second onAttach call skips injection instead of
   * replacing the injected objects.
   */
  public boolean injected = false;

  public final void initComponentManager() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new HiltContextWrapper(parentContext, this);
      contextFixDisabled = q1_2.x(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injected) {
      injected = true;
      // The casts require the runtime fragment to be a TrackListFragment and its component to be a
      // FragmentComponent; any other subclass fails here with ClassCastException.
      TrackListFragmentInjector injector = (TrackListFragmentInjector) this.generatedComponent();
      TrackListFragment fragment = (TrackListFragment) HiltBaseFragment.this;
      FragmentComponent component = (FragmentComponent) injector;
      MapComponent sc = component.mapComponent;
      fragment.settingsController = (SettingsStore) sc.settingsStoreProvider.get();
      fragment.userController = (PreferenceKeys) sc.preferenceKeysProvider.get();
      sc.apiClientProvider.get();
      fragment.cloudController = (CloudController) sc.cloudControllerProvider.get();
      sc.authManagerProvider.get();
      fragment.ioCoroutineScope = (CoroutineScope) component.activityComponent.coroutineScopeProvider.get();
      JacksonConfig.ioDispatcher();
      fragment.uiDispatcher = JacksonConfig.defaultDispatcher();
      fragment.analyticsController = (AnalyticsController) sc.analyticsControllerProvider.get();
      fragment.locationsProviderUtils = (LocationsDao) sc.locationsDaoProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // With no parent context, null is returned unless the flag is set; once the flag is set, the
    // wrapper is built or reused even without a parent context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initComponentManager();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models this fragment creates can come from the injected
    // component.
    return ImageBindingAdapters.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is accepted only if it targets the same activity the existing wrapper
    // belongs to; otherwise the check fails with this message.
    BundleUtils.checkState(
        contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentManager();
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated through it see the injected
    // context, not the bare activity.
    return baseLayoutInflater.cloneInContext(new HiltContextWrapper(baseLayoutInflater, this));
  }
}
