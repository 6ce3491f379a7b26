/*
 * Collects the View that a view component is requested for, then builds the component from the
 * three enclosing components given to the constructor. view() must be called with a non-null View
 * before build().
 */
package com.dalsatix;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * A Hilt generated Builder class to manufacture {@link ViewComponent}.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public View view;

  public final ApplicationComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public ViewComponentBuilderImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public ViewComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    // Throws IllegalStateException if view() was never called; a null View has already been
    // refused in view() with NullPointerException.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
