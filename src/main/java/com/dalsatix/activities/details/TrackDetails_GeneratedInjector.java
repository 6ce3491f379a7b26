/*
 * Declares a Hilt entry point installed in FragmentComponent whose single method injects
 * dependencies into a TrackDetails instance.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackDetails.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrackDetails_GeneratedInjector {
  void injectTrackDetails(TrackDetails trackDetails);
}
