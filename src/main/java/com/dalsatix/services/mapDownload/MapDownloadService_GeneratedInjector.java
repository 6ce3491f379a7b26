/*
 * Entry point installed in the service component through which MapDownloadService receives its
 * injected fields.
 */
package com.dalsatix.services.mapDownload;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapDownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MapDownloadService_GeneratedInjector {
  void injectMapDownloadService(MapDownloadService mapDownloadService);
}
