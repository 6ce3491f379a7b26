/*
 * Base for the weather details bottom-drawer fragment that owns its component manager and injects
 * three services when attached. The manager is created lazily with double-checked locking, and
 * generatedComponent hands its component to inject, which runs once per instance. getContext, the
 * layout inflater and the default view model factory are all routed through this fragment's
 * component.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.FragmentComponent;
import com.dalsatix.activities.WeatherDetailsFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedWeatherDetailsFragment extends app.ui2.BottomDrawerChildFragment implements GeneratedComponentManager<Object> {

  /**
   * volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * created on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock held only while componentManager is being created.
   */
  public final java.lang.Object componentManagerLock = new java.lang.Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean usesBaseContext;

  public boolean injected = false;

  public final void inject() {
    if (!injected) {
      injected = true;
      // The casts require this instance to be a WeatherDetailsFragment whose component is a
      // FragmentComponent.
      WeatherDetailsFragment_GeneratedInjector injector = (WeatherDetailsFragment_GeneratedInjector) generatedComponent();
      WeatherDetailsFragment fragment = (WeatherDetailsFragment) this;
      FragmentComponent component = (FragmentComponent) injector;
      AppComponent appComponent = component.appComponent;
      fragment.coordinateConverter = appComponent.coordinateConverterProvider.get();
      fragment.weatherApiClient = appComponent.weatherApiClientProvider.get();
      // Unlike the other two services, the service provider comes from the fragment component
      // itself, not from the app component.
      fragment.serviceProvider = component.serviceProviderProvider.get();
    }
  }

  public final void initContextWrapper() {
    if (componentContext == null) {
      // Built once. usesBaseContext is recorded from the base context at that moment and is not
      // updated later.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      usesBaseContext = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @java.lang.Override()
  public final Context getContext() {
    // Null is returned only before a base context exists when usesBaseContext is false. Otherwise
    // the lazily built wrapper is returned.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @java.lang.Override()
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped, so view models created for this fragment go through the
    // component's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @java.lang.Override()
  public final java.lang.Object generatedComponent() {
    // The outer test avoids locking once the manager exists. The inner test stops two threads that
    // both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @java.lang.Override()
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is allowed only with the same activity the wrapper was built for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // The cloned inflater carries a fresh wrapper, so inflated views resolve to this fragment's
    // component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
