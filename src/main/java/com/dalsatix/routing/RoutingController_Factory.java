/*
 * Dagger factory for the no-argument RoutingController constructor. get() builds a new controller
 * on each call through newInstance, leaving any singleton behavior to the component that holds the
 * factory.
 */
package com.dalsatix.routing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoutingController_Factory implements Factory<RoutingController> {
  @Override
  public RoutingController get() {
    return newInstance();
  }

  /**
   * This factory has no fields, so one shared instance from InstanceHolder serves
   * every caller.
   */
  public static RoutingController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoutingController newInstance() {
    return new RoutingController();
  }

  /**
   * The nested holder class creates the shared factory instance only when create() is first
   * called.
   */
  public static final class InstanceHolder {
    public static final RoutingController_Factory INSTANCE = new RoutingController_Factory();
  }
}
