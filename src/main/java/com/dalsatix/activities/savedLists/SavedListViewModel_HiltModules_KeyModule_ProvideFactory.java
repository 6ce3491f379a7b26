/*
 * Dagger factory for the KeyModule key string. Both get and provide return the value from
 * KeyModule.provide after a non-null check, and create returns one lazily built shared instance.
 */
package com.dalsatix.activities.savedLists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SavedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(SavedListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final SavedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
