/*
 * Base for the trip computer stats fragment that wires Hilt-style injection into its lifecycle. On
 * attach it wraps the host context in a component context wrapper and then fills the fragment's
 * fields from the app and activity components. getContext and the layout inflater both hand out
 * wrapped contexts, so views created by the fragment see the same component. Injection runs once
 * per instance, guarded by injected2, and the context wrapper is built once and reused.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentComponent;
import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.activities.TripComputer;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import routing.JacksonConfig;

public abstract class InjectedTrackStatsFragment extends com.dalsatix.activities.TrackStatsFragment {

  /**
   * Wrapper around the base context; it stays null until the first attach or getContext call
   * builds it.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext2;
  public boolean usesBaseContext;
  /**
   * Set before any field is filled, so a second attach skips injection.
   */
  public boolean injected2 = false;

  @java.lang.Override()
  public final void inject() {
    if (!injected2) {
      injected2 = true;
      // Both casts require the instance to be a TripComputer whose generated component is a
      // FragmentComponent.
      TripComputer_GeneratedInjector injector = (TripComputer_GeneratedInjector) generatedComponent();
      TrackStatsFragment fragment = (TripComputer) this;
      FragmentComponent component = (FragmentComponent) injector;
      AppComponent appComponent = component.appComponent;
      fragment.analyticsController = appComponent.analyticsControllerProvider.get();
      fragment.gpsProvider = appComponent.gpsProviderProvider.get();
      fragment.locationsDao = appComponent.locationsDaoProvider.get();
      fragment.settingsStore = appComponent.settingsStoreProvider.get();
      fragment.trackRecordingController = appComponent.trackRecordingControllerProvider.get();
      fragment.activitiesRepository = appComponent.activitiesRepositoryProvider.get();
      fragment.objectMapper = JacksonConfig.objectMapper();
      JacksonConfig.ensureConfigured();
      // The coroutine scopes come from the activity component, and every other service comes from
      // the app component.
      ActivityComponent activityComponent = component.activityComponent;
      fragment.applicationScope = activityComponent.applicationScopeProvider.get();
      fragment.ioScope = activityComponent.ioScopeProvider.get();
      fragment.mainScope = activityComponent.mainScopeProvider.get();
      fragment.preferenceKeys = appComponent.preferenceKeysProvider.get();
      fragment.routingController = appComponent.routingControllerProvider.get();
    }
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and records usesBaseContext. Later calls keep both,
    // even if the base context has changed.
    if (componentContext2 == null) {
      componentContext2 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      usesBaseContext = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @java.lang.Override()
  public final Context getContext() {
    // Null is returned only when there is no base context and usesBaseContext is false. Otherwise
    // the wrapper is built if needed and returned in place of the raw context.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    initContextWrapper();
    return componentContext2;
  }

  @java.lang.Override()
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach passes only with the activity the wrapper was built for. A different
    // activity fails the state check with the message shown.
    Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @java.lang.Override()
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @java.lang.Override()
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fresh wrapper, so views it inflates get a context tied to
    // this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
