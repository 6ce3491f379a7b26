/*
 * Hilt-style base for the location permission onboarding fragment, with the same attach and
 * context-wrapping flow as other Hilt fragments. Its inject method sets fields by hand instead of
 * calling a generated injector method. The analytics controller comes from the app component and
 * the permission requester from the activity component, and three more app bindings are also
 * resolved. An attach first creates the wrapper, then injects once.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment;

import app.data.LocationPermissionRequester;

import app.webview.AppComponent;
import app.webview.FragmentComponent;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import platform.AnalyticsController;

import preconditions.BundleUtils;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

import app.util3.DeviceInfo;

/** Hilt base class that injects {@link LocationPermissionFragment}. */
public abstract class LocationPermissionFragmentBase extends BaseOnboardingFragment {
  /**
   * Guards inject so its body runs only once per instance, even across repeated attaches.
   */
  public boolean injected6 = false;

  /**
   * Created on first initContextWrapper and reused, so later base-context changes are not picked
   * up.
   */
  public HiltContextWrapper contextWrapper3;

  /**
   * Set from a check on the base context when the wrapper is created; when true, getContext
   * returns the wrapper even without a base context.
   */
  public boolean hasBaseContext;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper3;
  }

  public final void initContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = new HiltContextWrapper(super.getContext(), this);
      hasBaseContext = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = this.contextWrapper3;
    // Passes only on first attach or when the existing wrapper unwraps to this same activity.
    BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected6) {
      injected6 = true;
      // The component is cast twice, to the injector type and to FragmentComponent for its fields,
      // so the runtime object must be both.
      LocationPermissionFragment_GeneratedInjector injector = (LocationPermissionFragment_GeneratedInjector) generatedComponent();
      LocationPermissionFragment fragment = (LocationPermissionFragment) this;
      FragmentComponent component = (FragmentComponent) injector;
      AppComponent appComponent = component.appComponent;
      fragment.analyticsController = (AnalyticsController) appComponent.analyticsControllerProvider.get();
      // Taken from the activity component reached through the fragment component, not from the app
      // component.
      fragment.locationPermissionRequester = (LocationPermissionRequester) component.activityComponent.locationPermissionRequesterProvider.get();
      // Bindings the fragment does not store are still resolved.
      DeviceInfo deviceInfo = (DeviceInfo) appComponent.deviceInfoProvider.get();
      PreferenceKeys preferenceKeys = (PreferenceKeys) appComponent.preferenceKeysProvider.get();
      SettingsStore settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built for each inflater request, separate from contextWrapper3.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }
}
