/*
 * Supplies the string key for SaveToFileViewModel to the KeySet string set: get and provide both
 * return SaveToFileViewModel_HiltModules.KeyModule.provide(). create hands out one shared instance
 * kept in InstanceHolder, which Java builds the first time that holder class is used.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null from KeyModule.provide() is rejected here by the Dagger precondition check
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(SaveToFileViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }

  private static final class InstanceHolder {
    static final SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
