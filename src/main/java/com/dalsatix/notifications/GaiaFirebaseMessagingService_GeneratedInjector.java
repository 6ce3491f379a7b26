/*
 * Hilt entry point, installed in the service component, through which
 * Hilt_GaiaFirebaseMessagingService injects the dependencies of a GaiaFirebaseMessagingService.
 */
package com.dalsatix.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = GaiaFirebaseMessagingService.class
)
@GeneratedEntryPoint
public interface GaiaFirebaseMessagingService_GeneratedInjector {
  void injectGaiaFirebaseMessagingService(GaiaFirebaseMessagingService gaiaFirebaseMessagingService);
}
