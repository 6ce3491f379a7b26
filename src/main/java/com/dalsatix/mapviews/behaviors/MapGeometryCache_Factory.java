/*
 * Supplies new MapGeometryCache objects. create() always returns the one shared factory held in
 * InstanceHolder, and each get() builds a fresh cache that has no dependencies.
 */
package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapGeometryCache_Factory implements Factory<MapGeometryCache> {
  @Override
  public MapGeometryCache get() {
    return newInstance();
  }

  public static MapGeometryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapGeometryCache newInstance() {
    return new MapGeometryCache();
  }

  // The JVM initialises this holder class on first use of create(), so the shared factory is made
  // once, lazily, under class-initialisation locking.
  public static final class InstanceHolder {
    public static final MapGeometryCache_Factory INSTANCE = new MapGeometryCache_Factory();
  }
}
