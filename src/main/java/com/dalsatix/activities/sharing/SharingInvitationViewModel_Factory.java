/*
 * Dagger factory for SharingInvitationViewModel. The object mapper and coroutine dispatcher go to
 * the constructor, then location utilities, the application and the HTTP utilities are set as
 * fields. All five dependencies arrive as providers held from construction, and each get() pulls
 * from every provider and returns a new view model.
 */
package com.dalsatix.activities.sharing;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
public final class SharingInvitationViewModel_Factory implements Factory<SharingInvitationViewModel> {
  public final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Provider for the dispatcher bound under the IoDispatcher qualifier listed in this class's
   * metadata.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public SharingInvitationViewModel_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<HttpUtils> httpUtilsProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public SharingInvitationViewModel get() {
    // The constructor runs first, then the three field injections. Those fields are still unset
    // while the constructor runs, so it cannot use them.
    SharingInvitationViewModel instance = newInstance(objectMapperProvider.get(), dispatcherProvider.get());
    SharingInvitationViewModel_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    SharingInvitationViewModel_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    SharingInvitationViewModel_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    return instance;
  }

  /**
   * Static creator that takes the providers in constructor order and simply forwards them to the
   * constructor.
   */
  public static SharingInvitationViewModel_Factory create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<HttpUtils> httpUtilsProvider) {
    return new SharingInvitationViewModel_Factory(objectMapperProvider, dispatcherProvider, locationsProviderUtilsProvider, mapApplicationProvider, httpUtilsProvider);
  }

  /**
   * Runs only the constructor. Callers that use it directly get an instance whose injected fields
   * are still unset.
   */
  public static SharingInvitationViewModel newInstance(ObjectMapper objectMapper,
      CoroutineDispatcher dispatcher) {
    return new SharingInvitationViewModel(objectMapper, dispatcher);
  }
}
