/*
 * Declares the single hook through which the fragment-scoped Hilt component, where it is
 * installed, injects the members of a WaypointDetails.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaypointDetails.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaypointDetails_GeneratedInjector {
  void injectWaypointDetails(WaypointDetails waypointDetails);
}
