/*
 * Supplies the ElementViewModel key string to Dagger by calling KeyModule.provide() and passing
 * the result through Dagger's non-null check, which throws if the module method returns null. The
 * factory takes no dependencies, so create() returns one shared instance from a holder class that
 * is initialised on first use.
 */
package com.dalsatix.elementpages.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ElementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class SingletonHolder {
    static final ElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
