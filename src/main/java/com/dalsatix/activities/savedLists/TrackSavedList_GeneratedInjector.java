/*
 * Hilt entry point installed in FragmentComponent, letting the fragment-level component fill the
 * injected fields of an existing TrackSavedList.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackSavedList.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TrackSavedList_GeneratedInjector {
  /**
   * The fragment is constructed elsewhere; this call only writes its injected fields.
   */
  void injectTrackSavedList(TrackSavedList trackSavedList);
}
