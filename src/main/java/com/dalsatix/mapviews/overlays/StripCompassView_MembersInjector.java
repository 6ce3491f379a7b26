/*
 * Sets a StripCompassView's compassProvider field from a provider, fetching one value per
 * injectMembers call.
 */
package com.dalsatix.mapviews.overlays;

import com.dalsatix.gps.CompassProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StripCompassView_MembersInjector implements MembersInjector<StripCompassView> {
  public final Provider<CompassProvider> compassProviderProvider;

  /**
   * Holds the provider without calling it; get() runs only during injection.
   */
  public StripCompassView_MembersInjector(Provider<CompassProvider> compassProviderProvider) {
    this.compassProviderProvider = compassProviderProvider;
  }

  public static MembersInjector<StripCompassView> create(
      Provider<CompassProvider> compassProviderProvider) {
    return new StripCompassView_MembersInjector(compassProviderProvider);
  }

  @Override
  public void injectMembers(StripCompassView instance) {
    // One provider lookup per injected view.
    injectCompassProvider(instance, compassProviderProvider.get());
  }

  /**
   * Writes the field directly, so StripCompassView.compassProvider must not be private; the value
   * is stored exactly as given.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.StripCompassView.compassProvider")
  public static void injectCompassProvider(StripCompassView instance,
      CompassProvider compassProvider) {
    instance.compassProvider = compassProvider;
  }
}
