/*
 * A Hilt entry point installed in the fragment component, through which a RouteDetails instance
 * receives its injected fields.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RouteDetails.class
)
@GeneratedEntryPoint
public interface RouteDetails_GeneratedInjector {
  void injectRouteDetails(RouteDetails routeDetails);
}
