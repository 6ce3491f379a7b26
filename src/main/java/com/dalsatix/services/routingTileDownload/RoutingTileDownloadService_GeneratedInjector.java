/*
 * Declares the entry point Hilt uses to inject RoutingTileDownloadService; it is installed in the
 * service component, so the fields are filled from that component's bindings.
 */
package com.dalsatix.services.routingTileDownload;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoutingTileDownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RoutingTileDownloadService_GeneratedInjector {
  void injectRoutingTileDownloadService(RoutingTileDownloadService service);
}
