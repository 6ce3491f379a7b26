/*
 * Supplies the MapOverlaysViewModel key string from MapOverlaysViewModel_HiltModules.KeyModule to
 * the HiltViewModelMap.KeySet set. get delegates to the static provide, and create always returns
 * one shared instance from InstanceHolder.
 */
package com.dalsatix.activities.mapmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null. Here
  // that method returns a string constant, so the check always passes.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapOverlaysViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
