/*
 * Writes three dependencies into the fields of an existing OfflineElevationLookup. One provider is
 * held per field, and injectMembers calls each provider's get() once, passing the result to the
 * matching static setter. OfflineElevationLookup_Factory calls those static setters directly with
 * its own providers, so the providers held here are used only when injectMembers runs.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;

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
public final class OfflineElevationLookup_MembersInjector implements MembersInjector<OfflineElevationLookup> {
  // Provider for the first field that injectMembers sets; the three provider fields follow the
  // order of injection.
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider;

  // Only stores references, so building this injector creates none of the dependencies.
  public OfflineElevationLookup_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.offlineTileCacheLoaderProvider = offlineTileCacheLoaderProvider;
  }

  // Static entry point that forwards the providers unchanged to the constructor without validating
  // them.
  public static MembersInjector<OfflineElevationLookup> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider) {
    return new OfflineElevationLookup_MembersInjector(mapSourceControllerProvider, mapsProviderUtilsProvider, offlineTileCacheLoaderProvider);
  }

  // Every call fetches all three values again and overwrites the fields. If one get() throws, the
  // earlier assignments remain and the later ones do not happen.
  @Override
  public void injectMembers(OfflineElevationLookup instance) {
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectOfflineTileCacheLoader(instance, offlineTileCacheLoaderProvider.get());
  }

  // Plain assignment with no null check, so passing null clears the field. The annotation records
  // the full field name.
  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineElevationLookup.mapSourceController")
  public static void injectMapSourceController(OfflineElevationLookup instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineElevationLookup.mapsProviderUtils")
  public static void injectMapsProviderUtils(OfflineElevationLookup instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  // Set last, both here and in OfflineElevationLookup_Factory.get.
  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineElevationLookup.offlineTileCacheLoader")
  public static void injectOfflineTileCacheLoader(OfflineElevationLookup instance,
      OfflineTileCacheLoader offlineTileCacheLoader) {
    instance.offlineTileCacheLoader = offlineTileCacheLoader;
  }
}
