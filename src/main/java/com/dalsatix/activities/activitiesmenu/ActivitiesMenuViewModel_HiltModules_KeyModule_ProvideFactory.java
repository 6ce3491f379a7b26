/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the view model's key after a non-null check.
 */
package com.dalsatix.activities.activitiesmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ActivitiesMenuFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held in ActivitiesMenuFactoryHolder.factory instead of allocating one,
   * since the factory has no state.
   */
  public static ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ActivitiesMenuFactoryHolder.factory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide ever returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(ActivitiesMenuViewModel_HiltModules.KeyModule.provide());
  }
}
