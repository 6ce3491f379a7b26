/*
 * Exposes the KeyModule string through a Dagger Factory. A single shared factory instance is
 * handed out by create, and each get call returns the same key string.
 */
package com.dalsatix.activities.lorrirex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class LorriRexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LorriRexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null; here it returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(LorriRexViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class for the one factory instance; the JVM initializes it on first access, so the
   * shared factory is created lazily when create is first called.
   */
  public static final class InstanceHolder {
    public static final LorriRexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LorriRexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
