/*
 * A Hilt entry point installed in FragmentComponent, whose single method is how that component
 * injects the fields of a WaypointSavedList.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaypointSavedList.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaypointSavedList_GeneratedInjector {
  void injectWaypointSavedList(WaypointSavedList waypointSavedList);
}
