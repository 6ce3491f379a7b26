/*
 * Sets the application on an existing DegreesDecimalMinutes, resolving appProvider on each
 * injectMembers call.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import unnamed.DegreesDecimalMinutes;

@DaggerGenerated
@QualifierMetadata
public final class DegreesDecimalMinutes_MembersInjector implements MembersInjector<DegreesDecimalMinutes> {
  public final Provider<MapApplication> appProvider;

  public DegreesDecimalMinutes_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DegreesDecimalMinutes> create(Provider<MapApplication> appProvider) {
    return new DegreesDecimalMinutes_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DegreesDecimalMinutes instance) {
    injectApp(instance, appProvider.get());
  }

  /**
   * Casts its Object argument, so any other type throws ClassCastException; the value is stored in
   * the mapApplication field.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.DegreesDecimalMinutes.app")
  public static void injectApp(Object instance, MapApplication app) {
    ((DegreesDecimalMinutes) instance).mapApplication = app;
  }
}
