/*
 * Hilt entry point installed in the service component; calling injectTrackRecordingService fills a
 * TrackRecordingService instance's injected fields from that component.
 */
package com.dalsatix.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackRecordingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface TrackRecordingService_GeneratedInjector {
  void injectTrackRecordingService(TrackRecordingService trackRecordingService);
}
