/*
 * Supplies the view model key string from KeyModule.provide as a Dagger Factory. create returns
 * one shared instance held in a holder class. get and the static provide both return the key after
 * a null check.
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
public final class MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here that method returns
    // a constant string literal.
    return Preconditions.checkNotNullFromProvides(MapPresetDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder only when create first touches INSTANCE, so the single
  // instance is created lazily and once.
  private static final class InstanceHolder {
    static final MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
