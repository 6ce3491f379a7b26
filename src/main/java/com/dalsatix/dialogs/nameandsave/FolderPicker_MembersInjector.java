/*
 * Sets the locationProviderUtils field on a FolderPicker. The injector keeps a provider rather
 * than a value, so each injectMembers call asks it for a LocationsProviderUtils and passes that to
 * the static setter, which assigns the field.
 */
package com.dalsatix.dialogs.nameandsave;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FolderPicker_MembersInjector implements MembersInjector<FolderPicker> {
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public FolderPicker_MembersInjector(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static MembersInjector<FolderPicker> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new FolderPicker_MembersInjector(locationProviderUtilsProvider);
  }

  @Override
  public void injectMembers(FolderPicker instance) {
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.nameandsave.FolderPicker.locationProviderUtils")
  public static void injectLocationProviderUtils(FolderPicker instance,
      LocationsProviderUtils locationProviderUtils) {
    // No null check happens here; whatever the provider returned is stored as is.
    instance.locationProviderUtils = locationProviderUtils;
  }
}
