/*
 * Sets the application on an existing DmsCoordinateFormatter, resolving appProvider on each
 * injectMembers call.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import unnamed.DmsCoordinateFormatter;

@DaggerGenerated
@QualifierMetadata
public final class DegreesMinutesSeconds_MembersInjector implements MembersInjector<DmsCoordinateFormatter> {
  public final Provider<MapApplication> appProvider;

  public DegreesMinutesSeconds_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DmsCoordinateFormatter> create(Provider<MapApplication> appProvider) {
    return new DegreesMinutesSeconds_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DmsCoordinateFormatter instance) {
    injectApp(instance, appProvider.get());
  }

  /**
   * Casts its Object argument, so any other type throws ClassCastException; the value is stored in
   * the mapApplication field.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.DegreesMinutesSeconds.app")
  public static void injectApp(Object instance, MapApplication app) {
    ((DmsCoordinateFormatter) instance).mapApplication = app;
  }
}
