/*
 * An entry point installed in the ServiceComponent. Hilt_LocationService casts its component to
 * this type and calls injectLocationService to fill the service's fields.
 */
package com.dalsatix.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
