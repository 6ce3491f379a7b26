package com.dalsatix;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point through which the application component injects MapApplicationImpl.
 */
@OriginatingElement(
    topLevelClass = MapApplicationImpl.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MapApplicationImpl_GeneratedInjector {
  void injectMapApplicationImpl(MapApplicationImpl mapApplicationImpl);
}
