/*
 * Dagger factory for the KeyModule string binding. get() and provide() both read
 * KeyModule.provide() and reject a null result, while create() hands out one shared factory
 * instead of building a new one.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FeaturesListModuleHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance stored in FeaturesListModuleHolder.factory, so repeated create calls
    // share one object.
    return FeaturesListModuleHolder.factory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method ever returns null, so callers always
    // get a string.
    return Preconditions.checkNotNullFromProvides(FeaturesListViewModel_HiltModules.KeyModule.provide());
  }
}
