/*
 * Declares the Hilt entry point, installed in the service component, through which a
 * TurnByTurnRoutingService instance receives its injected fields.
 */
package com.dalsatix.routing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TurnByTurnRoutingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface TurnByTurnRoutingService_GeneratedInjector {
  void injectTurnByTurnRoutingService(TurnByTurnRoutingService turnByTurnRoutingService);
}
