/*
 * Declares the single injection entry point for TrackStatsFragment. Because it is installed in
 * FragmentComponent, that component exposes injectTrackStatsFragment for filling the fragment's
 * injected fields.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TrackStatsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TrackStatsFragment_GeneratedInjector {
  void injectTrackStatsFragment(TrackStatsFragment trackStatsFragment);
}
