/*
 * Assembles an activity-level component in two steps. activity() stores the Activity, then build()
 * checks it and creates an ActivityComponentImpl. That component holds the application and
 * retained parent components, a new MainActivityModule and the Activity, so build() must come
 * after activity().
 */
package com.dalsatix;

import android.app.Activity;

import com.dalsatix.activities.di.MainActivityModule;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Collects the Activity. build() then makes an ActivityComponentImpl tied to both parent components.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Stays null until activity() is called, and build() rejects it while it is still null.
   */
  public Activity activity;

  public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // A null argument is rejected here at once rather than at build() time; returning this allows
    // chained calls.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Throws IllegalStateException naming Activity if activity() was never called.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, new MainActivityModule(), activity);
  }
}
