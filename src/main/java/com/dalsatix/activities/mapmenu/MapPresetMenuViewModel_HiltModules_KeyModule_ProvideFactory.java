/*
 * Supplies KeyModule's class-name string as a Factory. create hands out one shared instance held
 * in a holder class that loads on first use, and get and provide both return the string from
 * KeyModule.provide.
 */
package com.dalsatix.activities.mapmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which its constant string
    // return never does.
    return Preconditions.checkNotNullFromProvides(MapPresetMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
