/*
 * Holds the bindings for one retained activity lifetime. The constructor wraps seven
 * ProviderSwitch instances in DoubleCheck, each with a distinct first index and a second index of
 * 0. Each value is created on its first get() and then reused for as long as this component lives.
 * Activity components made through activityComponentBuilder() point back at this instance, so they
 * read the same cached values.
 */
package com.dalsatix;

import com.dalsatix.activities.di.RetainedActivityModule;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import unnamed.ProviderSwitch;

public final class ActivityRetainedComponentImpl extends MapApplicationImpl_HiltComponents.ActivityRetainedC {
  public final ApplicationComponentImpl applicationComponent;

  /**
   * Self-reference handed to child builders so that they can reach these retained providers.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  public final RetainedActivityModule retainedActivityModule;

  public final Provider activityRetainedLifecycleProvider;

  public final Provider cameraControllerProvider;

  public final Provider mapStyleManagerProvider;

  public final Provider customAnnotationPluginProvider;

  public final Provider globalStyleManagerProvider;

  public final Provider customGesturePluginProvider;

  public final Provider mapCameraProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent,
      RetainedActivityModule retainedActivityModuleParam) {
    this.applicationComponent = applicationComponent;
    this.retainedActivityModule = retainedActivityModuleParam;
    // DoubleCheck delays creating each value until its first get() and returns the same object on
    // later calls, so each provider yields one instance per component. Each ProviderSwitch
    // receives both this component and the application component.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 0, 0));
    this.cameraControllerProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 1, 0));
    this.mapStyleManagerProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 2, 0));
    this.customAnnotationPluginProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 3, 0));
    this.globalStyleManagerProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 4, 0));
    this.customGesturePluginProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 5, 0));
    this.mapCameraProvider = DoubleCheck.provider(new ProviderSwitch(applicationComponent, this, 6, 0));
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder, but every activity component built from it shares this same
    // retained component.
    return new ActivityComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because the fields are raw Provider types; the lifecycle object is
    // created once and then reused.
    return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
  }
}
