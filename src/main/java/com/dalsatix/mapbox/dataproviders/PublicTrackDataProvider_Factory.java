/*
 * Builds a ready PublicTrackDataProvider on each get(). It calls the no-argument constructor and
 * then sets eight fields through static setters owned by three injector classes.
 * GeometryDataProvider_MembersInjector sets the scope, dispatcher and MapSourceController.
 * ToggleableGeometryDataProvider_MembersInjector sets the MainMapProvider and SettingsController.
 * PublicTrackDataProvider_MembersInjector sets the remaining three. The providers are stored at
 * construction and read only inside get().
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The scope annotation records Hilt's ActivityScoped scope. The factory itself holds no instance,
 * and each get() returns a newly built object.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicTrackDataProvider_Factory implements Factory<PublicTrackDataProvider> {
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public PublicTrackDataProvider_Factory(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
  }

  // Sets the same eight fields in the same order as
  // PublicTrackDataProvider_MembersInjector.injectMembers, so a change to the injected fields has
  // to be made in both places. No injector object is created; only the static setters are used.
  @Override
  public PublicTrackDataProvider get() {
    PublicTrackDataProvider instance = newInstance();
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // The instance passes as a ToggleableGeometryDataProvider here, which the compiler allows only
    // because PublicTrackDataProvider is assignable to that type.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // These three setters write fields declared on PublicTrackDataProvider itself.
    PublicTrackDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    PublicTrackDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    PublicTrackDataProvider_MembersInjector.injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    return instance;
  }

  // Returns a new factory per call; the providers are forwarded in constructor order and not
  // resolved.
  public static PublicTrackDataProvider_Factory create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    return new PublicTrackDataProvider_Factory(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, mapInteractionControllerProvider, mapStyleUtilsProvider);
  }

  // Uses the no-argument constructor, so no injected value is present while that constructor runs;
  // fields are filled only afterwards in get().
  public static PublicTrackDataProvider newInstance() {
    return new PublicTrackDataProvider();
  }
}
