/*
 * Fills the dependency fields of a FolderDetails fragment from twelve javax.inject Providers. The
 * constructor only stores the providers. Later, injectMembers calls get() once on each provider,
 * hands the first six values to AbstractBaseDetails_MembersInjector for the base-class fields, and
 * then sets the remaining six through this class's static inject methods. Those static methods are
 * plain field assignments, and they are public so that each field can also be set on its own.
 */
package com.dalsatix.activities.details;

import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FolderDetails_MembersInjector implements MembersInjector<FolderDetails> {
  // Feeds AbstractBaseDetails_MembersInjector.injectAnalyticsController, while
  // secondAnalyticsControllerProvider feeds FolderDetails.analyticsController instead.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  // Whether the two analytics providers yield the same object depends on their bindings' scope,
  // since an unscoped Provider may return a new instance on each get().
  public final Provider<AnalyticsController> secondAnalyticsControllerProvider;

  public final Provider<MapDownloadSavedListAdapter.Factory> mapAdapterFactoryProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Calls no provider, so nothing is created until injectMembers runs.
  public FolderDetails_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<AnalyticsController> secondAnalyticsControllerProvider,
      Provider<MapDownloadSavedListAdapter.Factory> mapAdapterFactoryProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.secondAnalyticsControllerProvider = secondAnalyticsControllerProvider;
    this.mapAdapterFactoryProvider = mapAdapterFactoryProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  // The arguments are positional and two of them share the type Provider<AnalyticsController>.
  // Swapping those two would still compile but would fill the wrong field, so keep this order
  // matched to the constructor and to injectMembers.
  public static MembersInjector<FolderDetails> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<AnalyticsController> secondAnalyticsControllerProvider,
      Provider<MapDownloadSavedListAdapter.Factory> mapAdapterFactoryProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    // Returns the injector typed only as MembersInjector<FolderDetails>, so callers see just
    // injectMembers.
    return new FolderDetails_MembersInjector(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, secondAnalyticsControllerProvider, mapAdapterFactoryProvider, remoteConfigValuesProvider, mapsProviderUtilsProvider, mapStyleUtilsProvider, locationsProviderUtilsProvider);
  }

  // Each call asks every provider for a value again, so injecting the same fragment twice fetches
  // a new round of values and overwrites all twelve fields.
  @Override
  public void injectMembers(FolderDetails instance) {
    // The six fields handled by AbstractBaseDetails_MembersInjector are written before any field
    // that FolderDetails declares itself.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    // This value reaches the fragment through this class's own setter, not the base injector, even
    // though the base injector also has an injectAnalyticsController.
    injectAnalyticsController(instance, secondAnalyticsControllerProvider.get());
    injectMapAdapterFactory(instance, mapAdapterFactoryProvider.get());
    // Each of these calls fetches one value and assigns it to a separate field of the fragment.
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  // Assigns directly with no null check, so passing null clears the field.
  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.analyticsController")
  public static void injectAnalyticsController(FolderDetails instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Stores the factory in the fragment's mapDownloadAdapterFactory field.
  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.mapAdapterFactory")
  public static void injectMapAdapterFactory(FolderDetails instance,
      MapDownloadSavedListAdapter.Factory mapAdapterFactory) {
    instance.mapDownloadAdapterFactory = mapAdapterFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.remoteConfigValues")
  public static void injectRemoteConfigValues(FolderDetails instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.mapsProviderUtils")
  public static void injectMapsProviderUtils(FolderDetails instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.mapStyleUtils")
  public static void injectMapStyleUtils(FolderDetails instance, MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  // Like the other static setters, this overwrites any value already present.
  @InjectedFieldSignature("com.dalsatix.activities.details.FolderDetails.locationsProviderUtils")
  public static void injectLocationsProviderUtils(FolderDetails instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
