/*
 * Exposes KeyModule's key string as a Factory<String>. One instance without state is created on
 * first use through the holder class and shared by every create() call.
 */
package com.dalsatix.activities.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReauthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReauthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on first access, and JVM class initialisation makes that
    // single construction thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. Here it returns a string literal, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(ReauthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final ReauthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReauthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
