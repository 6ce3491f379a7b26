/*
 * Wraps KeyModule.provide as a Factory of Boolean. Both get() and the static provide() delegate to
 * it.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.InstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared INSTANCE from InstanceHolder instead of constructing a new factory on
    // each call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadViewModel_HiltModules.KeyModule.provide();
  }
}
