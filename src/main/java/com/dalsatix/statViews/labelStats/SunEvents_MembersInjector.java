/*
 * Fills the customGpsProvider field of a SunEvents instance for Dagger: the Provider given at
 * construction or through create is kept, and each injectMembers call asks it for a
 * CustomGpsProvider and hands that to the static setter.
 */
package com.dalsatix.statViews.labelStats;

import com.dalsatix.gps.CustomGpsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SunEvents_MembersInjector implements MembersInjector<SunEvents> {
  public final Provider<CustomGpsProvider> gpsProviderSourceProvider;

  public SunEvents_MembersInjector(Provider<CustomGpsProvider> gpsProviderSourceProvider) {
    this.gpsProviderSourceProvider = gpsProviderSourceProvider;
  }

  public static MembersInjector<SunEvents> create(
      Provider<CustomGpsProvider> gpsProviderSourceProvider) {
    return new SunEvents_MembersInjector(gpsProviderSourceProvider);
  }

  @Override
  public void injectMembers(SunEvents instance) {
    // A new get() is made on every injection, so whether instances share one CustomGpsProvider
    // depends on how the Provider is scoped.
    injectCustomGpsProvider(instance, gpsProviderSourceProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.statViews.labelStats.SunEvents.customGpsProvider")
  public static void injectCustomGpsProvider(SunEvents instance,
      CustomGpsProvider customGpsProvider) {
    // Assigns the field directly, so it must stay visible to this package.
    instance.customGpsProvider = customGpsProvider;
  }
}
