/*
 * Fills the three injected fields of a sharing-invitation view model that already exists.
 * injectMembers takes one value from each stored provider and writes it through a static setter,
 * in this order: location utilities, application, HTTP utilities. The static setters can also be
 * called on their own to set a single field without building this object.
 */
package com.dalsatix.activities.sharing;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SharingInvitationViewModel_MembersInjector implements MembersInjector<SharingInvitationViewModel> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public SharingInvitationViewModel_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<HttpUtils> httpUtilsProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.appProvider = appProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  /**
   * Works the same as the constructor: it only stores the providers and calls none of them.
   */
  public static MembersInjector<SharingInvitationViewModel> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<HttpUtils> httpUtilsProvider) {
    return new SharingInvitationViewModel_MembersInjector(locationsProviderUtilsProvider, appProvider, httpUtilsProvider);
  }

  @Override
  public void injectMembers(SharingInvitationViewModel instance) {
    // Each provider's get is called at injection time. A provider that returns new objects
    // therefore gives each view model its own instance. The setters assign the fields directly, so
    // those fields must be reachable from this package.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectApp(instance, appProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.SharingInvitationViewModel.locationsProviderUtils")
  public static void injectLocationsProviderUtils(SharingInvitationViewModel instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.SharingInvitationViewModel.app")
  public static void injectApp(SharingInvitationViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.SharingInvitationViewModel.httpUtils")
  public static void injectHttpUtils(SharingInvitationViewModel instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
