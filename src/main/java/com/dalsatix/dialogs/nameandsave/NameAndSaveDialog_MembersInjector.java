/*
 * Sets the locationProviderUtils field on a NameAndSaveDialog. The injector keeps a provider
 * rather than a value, so each injectMembers call asks it for a LocationsProviderUtils at that
 * moment and passes the result to the static setter, which assigns the field; create and the
 * setter are static, so they can be used without holding an injector.
 */
package com.dalsatix.dialogs.nameandsave;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NameAndSaveDialog_MembersInjector implements MembersInjector<NameAndSaveDialog> {
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public NameAndSaveDialog_MembersInjector(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static MembersInjector<NameAndSaveDialog> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new NameAndSaveDialog_MembersInjector(locationProviderUtilsProvider);
  }

  @Override
  public void injectMembers(NameAndSaveDialog instance) {
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.nameandsave.NameAndSaveDialog.locationProviderUtils")
  public static void injectLocationProviderUtils(NameAndSaveDialog instance,
      LocationsProviderUtils locationProviderUtils) {
    // No null check happens here; whatever the provider returned is stored as is.
    instance.locationProviderUtils = locationProviderUtils;
  }
}
