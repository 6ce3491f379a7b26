/*
 * Creates the DecimalDegreesFormatter that CoordinateUtil uses for code "0" and for unknown codes.
 * newInstance sets the starting state, and get then injects the application taken from
 * appProvider.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.DecimalDegreesFormatter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DecimalDegrees_Factory implements Factory<DecimalDegreesFormatter> {
  public final Provider<MapApplication> appProvider;

  public DecimalDegrees_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * ScopeMetadata records the singleton scope, but get itself builds a new formatter on every
   * call.
   */
  @Override
  public DecimalDegreesFormatter get() {
    DecimalDegreesFormatter instance = newInstance();
    // The application is resolved from the provider on each call.
    DecimalDegrees_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static DecimalDegrees_Factory create(Provider<MapApplication> appProvider) {
    return new DecimalDegrees_Factory(appProvider);
  }

  /**
   * A new formatter starts with updatingForm false and no observer. The application is set only by
   * get, not here.
   */
  public static DecimalDegreesFormatter newInstance() {
    DecimalDegreesFormatter instance = new DecimalDegreesFormatter();
    instance.updatingForm = false;
    instance.observer = null;
    return instance;
  }
}
