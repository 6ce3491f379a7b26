/*
 * Makes MapOverlaysViewModel instances, which need no dependencies. get calls newInstance, which
 * runs the no-argument constructor, so each get yields a new view model. create always returns the
 * one factory held in InstanceHolder.
 */
package com.dalsatix.activities.mapmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlaysViewModel_Factory implements Factory<MapOverlaysViewModel> {
  @Override
  public MapOverlaysViewModel get() {
    return newInstance();
  }

  public static MapOverlaysViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapOverlaysViewModel newInstance() {
    return new MapOverlaysViewModel();
  }

  // Defers building the shared factory until create first touches it; class initialization runs
  // once, so every caller receives the same object.
  private static final class InstanceHolder {
    static final MapOverlaysViewModel_Factory INSTANCE = new MapOverlaysViewModel_Factory();
  }
}
