/*
 * Supplies the view-model key string from KeyModule to the injection graph. provide rejects a null
 * result through checkNotNullFromProvides. create returns the factory held in
 * CleanWebViewModelFactoryHolder.factory instead of allocating a new one.
 */
package com.dalsatix.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CleanWebViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CleanWebViewModelFactoryHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CleanWebViewViewModel_HiltModules.KeyModule.provide());
  }
}
