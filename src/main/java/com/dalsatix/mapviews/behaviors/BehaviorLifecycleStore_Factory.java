package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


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
    // Returns the factory held in InstanceHolder.INSTANCE instead of
    // constructing one. This factory has no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static BehaviorLifecycleStore newInstance() {
    return new BehaviorLifecycleStore();
  }

  public static final class InstanceHolder {
    public static final BehaviorLifecycleStore_Factory INSTANCE = new BehaviorLifecycleStore_Factory();
  }
}
