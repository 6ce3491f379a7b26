package com.dalsatix;

import com.dalsatix.activities.di.RetainedActivityModule;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Needs no input beyond the application component. Each build() returns a new component with a
 * fresh RetainedActivityModule.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public final ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(applicationComponent, new RetainedActivityModule());
  }
}
