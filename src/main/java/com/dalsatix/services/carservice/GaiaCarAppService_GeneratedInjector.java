/*
 * Declares, for the Hilt service component, the single entry point that performs field injection
 * on a GaiaCarAppService instance passed to it.
 */
package com.dalsatix.services.carservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GaiaCarAppService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface GaiaCarAppService_GeneratedInjector {
  void injectGaiaCarAppService(GaiaCarAppService gaiaCarAppService);
}
