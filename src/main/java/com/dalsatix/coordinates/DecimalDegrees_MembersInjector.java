/*
 * Sets the application reference on an existing DecimalDegreesFormatter, taking it from
 * appProvider on each injectMembers call.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import unnamed.DecimalDegreesFormatter;

@DaggerGenerated
@QualifierMetadata
public final class DecimalDegrees_MembersInjector implements MembersInjector<DecimalDegreesFormatter> {
  public final Provider<MapApplication> appProvider;

  public DecimalDegrees_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DecimalDegreesFormatter> create(Provider<MapApplication> appProvider) {
    return new DecimalDegrees_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DecimalDegreesFormatter instance) {
    injectApp(instance, appProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than a DecimalDegreesFormatter throws
   * ClassCastException; the value is stored in the formatter's app field.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.DecimalDegrees.app")
  public static void injectApp(Object instance, MapApplication app) {
    ((DecimalDegreesFormatter) instance).app = app;
  }
}
