/*
 * Collects a non-null fragment through fragment(), then build() checks it was supplied and creates
 * a FragmentComponentImpl from the three parent components given to the constructor.
 */
package com.dalsatix;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public Fragment fragment;

  public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
    this.applicationComponent = applicationComponentImpl;
    this.activityRetainedComponent = activityRetainedComponentImpl;
    this.activityComponent = activityComponentImpl;
  }

  @Override
  public FragmentComponent build() {
    // Throws IllegalStateException if fragment() was never called; the fragment is only checked,
    // not passed to FragmentComponentImpl.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null argument throws NullPointerException here, so build() fails only for a missing call.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }
}
