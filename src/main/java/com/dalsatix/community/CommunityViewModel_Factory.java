/*
 * Builds CommunityViewModel instances for Dagger. The constructor only stores seven providers;
 * nothing is resolved until get() asks each provider for an object and passes the results to
 * newInstance, which calls the view model's constructor. The two CoroutineDispatcher inputs share
 * a type and are told apart only by the IoDispatcher and MainDispatcher qualifiers listed in the
 * annotation, so their order in every argument list matters.
 */
package com.dalsatix.community;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.webTools.DestinationNetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
  "com.dalsatix.di.IoDispatcher",
  "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider;

  public final Provider<FeedAsHomeFeature> feedAsHomeFeatureProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // Bound to the IoDispatcher-qualified dispatcher; it has the same type as
  // mainDispatcherProvider, so swapping the two would still compile but hand the view model the
  // wrong dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Keeps the providers unresolved, so building the factory creates none of the dependencies.
  public CommunityViewModel_Factory(Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<FeedAsHomeFeature> feedAsHomeFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.destinationNetworkRepositoryProvider = destinationNetworkRepositoryProvider;
    this.feedAsHomeFeatureProvider = feedAsHomeFeatureProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CommunityViewModel get() {
    // Every call resolves all seven providers in constructor order and constructs a new view
    // model; no instance is cached here.
    return newInstance(appAuthControllerProvider.get(), destinationNetworkRepositoryProvider.get(), feedAsHomeFeatureProvider.get(), settingsControllerProvider.get(), trackRecordingControllerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // Equivalent to calling the constructor with the same seven providers.
  public static CommunityViewModel_Factory create(
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<FeedAsHomeFeature> feedAsHomeFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CommunityViewModel_Factory(appAuthControllerProvider, destinationNetworkRepositoryProvider, feedAsHomeFeatureProvider, settingsControllerProvider, trackRecordingControllerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Builds the view model from already-resolved objects, bypassing providers; arguments go
  // straight to the constructor in the same order, so ioDispatcher must come before
  // mainDispatcher.
  public static CommunityViewModel newInstance(AppAuthController appAuthController,
      DestinationNetworkRepository destinationNetworkRepository,
      FeedAsHomeFeature feedAsHomeFeature, SettingsController settingsController,
      TrackRecordingController trackRecordingController, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new CommunityViewModel(appAuthController, destinationNetworkRepository, feedAsHomeFeature, settingsController, trackRecordingController, ioDispatcher, mainDispatcher);
  }
}
