/*
 * Supplies the Boolean for MapViewModel's key-set entry. Both get() and the static provide()
 * delegate to MapViewModel_HiltModules.KeyModule.provide(), so the value is always true. The
 * factory holds no state, and create() returns the shared INSTANCE from
 * MapViewModelKeySetFactoryHolder instead of building a new factory.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MapViewModelKeySetFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MapViewModelKeySetFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapViewModel_HiltModules.KeyModule.provide();
  }
}
