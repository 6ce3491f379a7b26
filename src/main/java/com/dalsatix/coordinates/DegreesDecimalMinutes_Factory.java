/*
 * Creates the DegreesDecimalMinutes formatter that CoordinateUtil picks for coordinate type "2".
 * newInstance builds it with no observer, and get then injects the application.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.DegreesDecimalMinutes;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DegreesDecimalMinutes_Factory implements Factory<DegreesDecimalMinutes> {
  public final Provider<MapApplication> appProvider;

  public DegreesDecimalMinutes_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * A new formatter on every call; applying the recorded singleton scope is left to the component.
   */
  @Override
  public DegreesDecimalMinutes get() {
    DegreesDecimalMinutes instance = newInstance();
    DegreesDecimalMinutes_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static DegreesDecimalMinutes_Factory create(Provider<MapApplication> appProvider) {
    return new DegreesDecimalMinutes_Factory(appProvider);
  }

  /**
   * Unlike the decimal degrees factory, only the observer is reset here; the application is set
   * later, by get.
   */
  public static DegreesDecimalMinutes newInstance() {
    DegreesDecimalMinutes instance = new DegreesDecimalMinutes();
    instance.observer = null;
    return instance;
  }
}
