/*
 * Exposes KeyModule.provide() as a Factory of String. Both get() and the static provide() return
 * the module's key after checkNotNullFromProvides, which throws if the module method yields null.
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
    "rawtypes"
})
public final class MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance kept in InstanceHolder. That instance is created when the nested
  // class is first used, which works because the factory keeps no state.
  public static MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapPresetSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
