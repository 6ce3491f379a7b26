/*
 * Sets the four injectable fields of an existing SearchResultDataProvider. injectMembers reads
 * each provider once per call and passes the value to a static setter, in the order app,
 * elevationLookup, mapInteractionController, tileUtil. SearchResultDataProvider_Factory.get() also
 * calls those static setters directly, which is why they take the target and the value as
 * parameters instead of using the held providers. Each setter writes the field directly, so those
 * fields must be visible to this package.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.util.TileUtil;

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
public final class SearchResultDataProvider_MembersInjector implements MembersInjector<SearchResultDataProvider> {
  // No null check is made here, so a null provider only fails later, with a NullPointerException
  // when injectMembers calls get() on it.
  public final Provider<MapApplication> appProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public SearchResultDataProvider_MembersInjector(Provider<MapApplication> appProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.appProvider = appProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Does the same as the constructor, offered as a static entry point that returns the
  // MembersInjector interface type.
  public static MembersInjector<SearchResultDataProvider> create(
      Provider<MapApplication> appProvider, Provider<ElevationLookup> elevationLookupProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    return new SearchResultDataProvider_MembersInjector(appProvider, elevationLookupProvider, mapInteractionControllerProvider, tileUtilProvider);
  }

  @Override
  public void injectMembers(SearchResultDataProvider instance) {
    // Calling injectMembers again on the same instance overwrites all four fields with fresh
    // provider results. A provider that throws leaves the earlier fields set and the later ones
    // untouched.
    injectApp(instance, appProvider.get());
    injectElevationLookup(instance, elevationLookupProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.SearchResultDataProvider.app")
  public static void injectApp(SearchResultDataProvider instance, MapApplication app) {
    // Stores the value as given, including null; the InjectedFieldSignature above names the target
    // field.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.SearchResultDataProvider.elevationLookup")
  public static void injectElevationLookup(SearchResultDataProvider instance,
      ElevationLookup elevationLookup) {
    instance.elevationLookup = elevationLookup;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.SearchResultDataProvider.mapInteractionController")
  public static void injectMapInteractionController(SearchResultDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.SearchResultDataProvider.tileUtil")
  public static void injectTileUtil(SearchResultDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}
