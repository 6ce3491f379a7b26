/*
 * Hilt entry point installed in FragmentComponent, through which a FeedFeaturesFragment's
 * component injects that fragment's members.
 */
package com.dalsatix.activities.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeedFeaturesFragment.class
)
@GeneratedEntryPoint
public interface FeedFeaturesFragment_GeneratedInjector {
  void injectFeedFeaturesFragment(FeedFeaturesFragment feedFeaturesFragment);
}
