/*
 * Declares a Hilt entry point installed in the service component; its one method lets that
 * component inject the fields of a GaiaCarAppLocationService.
 */
package com.dalsatix.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GaiaCarAppLocationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface GaiaCarAppLocationService_GeneratedInjector {
  void injectGaiaCarAppLocationService(GaiaCarAppLocationService gaiaCarAppLocationService);
}
