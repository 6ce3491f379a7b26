/*
 * Gathers a SavedStateHandle and a ViewModelLifecycle, both required and non-null, then builds a
 * ViewModelComponentImpl tied to the application and activity-retained components it was created
 * with. Each setter returns this, so the calls can be chained in any order before build().
 */
package com.dalsatix;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * A Hilt generated Builder class to manufacture {@link ViewModelComponent}.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final ApplicationComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is refused here with NullPointerException, so build() only has to detect a setter that
    // was never called.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Either check throws IllegalStateException if its setter was never called, and the component
    // is built only after both pass.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
