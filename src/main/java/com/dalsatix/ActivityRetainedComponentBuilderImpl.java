/*
 * Builds the component that lives across activity instances. The caller supplies a
 * SavedStateHandleHolder, then build() checks that it is present and returns an
 * ActivityRetainedComponentImpl over the shared application component. The builder can be reused,
 * and each build() call gives a distinct component.
 */
package com.dalsatix;

import com.dalsatix.activities.di.RetainedActivityModule;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Needs the activity's SavedStateHandleHolder besides the application component. Each build()
 * returns a new component with a fresh RetainedActivityModule.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  /**
   * Null until savedStateHandleHolder() is called, and build() requires it to be set.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // Throws IllegalStateException naming SavedStateHandleHolder when the holder was never set.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(applicationComponent, new RetainedActivityModule());
  }
}
