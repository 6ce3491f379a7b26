/*
 * Supplies WaypointCluster objects, which need no dependencies: the factory itself is one shared
 * instance, but get builds a new WaypointCluster on every call.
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
public final class WaypointCluster_Factory implements Factory<WaypointCluster> {
  @Override
  public WaypointCluster get() {
    return newInstance();
  }

  public static WaypointCluster_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaypointCluster newInstance() {
    return new WaypointCluster();
  }

  // The holder class is loaded only on the first create call, so the single factory is built
  // lazily, and the JVM runs class initialization once even with concurrent callers.
  private static final class InstanceHolder {
    static final WaypointCluster_Factory INSTANCE = new WaypointCluster_Factory();
  }
}
