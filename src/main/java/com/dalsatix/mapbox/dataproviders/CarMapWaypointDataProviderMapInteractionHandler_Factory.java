/*
 * Supplies CarMapWaypointDataProviderMapInteractionHandler instances, which need no dependencies.
 * create() always returns one shared factory from the nested holder class, which the JVM
 * initialises on first access. get() and newInstance() still build a new handler on every call.
 */
package com.dalsatix.mapbox.dataproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarMapWaypointDataProviderMapInteractionHandler_Factory implements Factory<CarMapWaypointDataProviderMapInteractionHandler> {
  @Override
  public CarMapWaypointDataProviderMapInteractionHandler get() {
    return newInstance();
  }

  public static CarMapWaypointDataProviderMapInteractionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarMapWaypointDataProviderMapInteractionHandler newInstance() {
    return new CarMapWaypointDataProviderMapInteractionHandler();
  }

  // Holder idiom: INSTANCE is created lazily and only once, and class initialisation makes this
  // thread-safe.
  private static final class InstanceHolder {
    private static final CarMapWaypointDataProviderMapInteractionHandler_Factory INSTANCE = new CarMapWaypointDataProviderMapInteractionHandler_Factory();
  }
}
