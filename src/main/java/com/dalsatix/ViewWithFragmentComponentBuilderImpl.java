/*
 * Requires a non-null View, then builds an empty ViewWithFragmentComponentImpl. view() throws
 * NullPointerException on null, and build() throws IllegalStateException if view() was never
 * called.
 */
package com.dalsatix;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * A Hilt generated Builder class to manufacture {@link ViewWithFragmentComponent}.
 */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public View view;

  @Override
  public ViewWithFragmentComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
