/*
 * Exposes KeyModule.provide as a Factory of String and checks that its result is not null. create
 * returns the instance stored in MapPresetKeyModuleHolder.provideFactory rather than constructing
 * one. get delegates to the static provide.
 */
package com.dalsatix.activities.mapmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MapPresetKeyModuleHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MapPresetKeyModuleHolder.provideFactory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here the module returns a
    // constant string.
    return Preconditions.checkNotNullFromProvides(MapPresetSearchResultsViewModel_HiltModules.KeyModule.provide());
  }
}
