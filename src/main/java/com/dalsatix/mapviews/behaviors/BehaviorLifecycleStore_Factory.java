package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.BehaviorLifecycleStoreFactoryHolder;

/**
 * Singleton scope is recorded here, but get() still builds a new store on every call. This factory
 * keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BehaviorLifecycleStore_Factory implements Factory<BehaviorLifecycleStore> {
  @Override
  public BehaviorLifecycleStore get() {
    return newInstance();
  }

  public static BehaviorLifecycleStore_Factory create() {
    // Returns the factory held in BehaviorLifecycleStoreFactoryHolder.INSTANCE instead of
    // constructing one. This factory has no state of its own.
    return BehaviorLifecycleStoreFactoryHolder.INSTANCE;
  }

  public static BehaviorLifecycleStore newInstance() {
    return new BehaviorLifecycleStore();
  }
}
