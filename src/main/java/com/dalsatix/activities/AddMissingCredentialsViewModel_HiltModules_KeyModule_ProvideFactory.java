/*
 * Exposes the KeyModule key string as a factory. create hands back one shared instance kept by a
 * lazy holder class. get and provide both return the class-name string after a non-null check.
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
public final class AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddMissingCredentialsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built the first time create touches this class, and class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
