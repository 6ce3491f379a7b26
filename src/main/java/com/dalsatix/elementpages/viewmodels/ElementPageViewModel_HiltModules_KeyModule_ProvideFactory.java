/*
 * Exposes KeyModule.provide() as a Factory<String> that returns the ElementPageViewModel key.
 * create() hands out one shared instance kept in a nested holder class. provide() passes the
 * module's string through checkNotNullFromProvides, so a null from the module fails at this point
 * instead of reaching the key set.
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
public final class ElementPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ElementPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance can serve every caller.
    return ElementPageViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ElementPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this class only when create() first reads INSTANCE, and only once, so
   * every create() call returns the same object.
   */
  private static final class ElementPageViewModelKeyFactoryHolder {
    static final ElementPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElementPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
