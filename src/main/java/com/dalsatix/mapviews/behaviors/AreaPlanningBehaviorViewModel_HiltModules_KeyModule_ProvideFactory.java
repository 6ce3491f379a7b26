/*
 * Supplies the key string from KeyModule as a Dagger factory, with one instance shared across all
 * callers.
 */
package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance from the holder class, which the JVM initialises lazily and only
   * once, on first use of InstanceHolder.
   */
  public static AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws if the method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AreaPlanningBehaviorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
