/*
 * Entry point in the service component. Hilt_MapDeleteService.inject casts the component to this
 * type, and its one method fills the service's fields.
 */
package com.dalsatix.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapDeleteService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MapDeleteService_GeneratedInjector {
  void injectMapDeleteService(MapDeleteService mapDeleteService);
}
