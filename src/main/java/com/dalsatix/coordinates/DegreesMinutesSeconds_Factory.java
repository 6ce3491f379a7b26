/*
 * Creates the DmsCoordinateFormatter that CoordinateUtil picks for coordinate type "1".
 * newInstance clears its observer, and get then injects the application.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.DmsCoordinateFormatter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DegreesMinutesSeconds_Factory implements Factory<DmsCoordinateFormatter> {
  public final Provider<MapApplication> appProvider;

  public DegreesMinutesSeconds_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * A new formatter on every call, with the application resolved from appProvider each time.
   */
  @Override
  public DmsCoordinateFormatter get() {
    DmsCoordinateFormatter instance = newInstance();
    DegreesMinutesSeconds_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static DegreesMinutesSeconds_Factory create(Provider<MapApplication> appProvider) {
    return new DegreesMinutesSeconds_Factory(appProvider);
  }

  /**
   * Only the observer is set here; the mapApplication field stays unset until get injects it.
   */
  public static DmsCoordinateFormatter newInstance() {
    DmsCoordinateFormatter instance = new DmsCoordinateFormatter();
    instance.observer = null;
    return instance;
  }
}
