/*
 * Builds SearchResultDataProvider objects for Dagger. get() creates a bare instance through its
 * no-argument constructor, then fills its app, elevationLookup, mapInteractionController and
 * tileUtil fields. It does this by calling the static setters of
 * SearchResultDataProvider_MembersInjector with values pulled from the four held providers. The
 * scope annotation marks the binding as activity scoped, but the providers decide whether repeated
 * get() calls share dependency objects.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultDataProvider_Factory implements Factory<SearchResultDataProvider> {
  // Held as providers rather than values, so each get() call asks for its dependency at that
  // moment; none of the four is read when the factory is constructed.
  public final Provider<MapApplication> appProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public SearchResultDataProvider_Factory(Provider<MapApplication> appProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.appProvider = appProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  @Override
  public SearchResultDataProvider get() {
    // If any provider throws below, the instance is dropped half filled: fields set earlier stay
    // set, later ones stay unset, and nothing is returned.
    SearchResultDataProvider instance = newInstance();
    SearchResultDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    SearchResultDataProvider_MembersInjector.injectElevationLookup(instance, elevationLookupProvider.get());
    SearchResultDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    SearchResultDataProvider_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    return instance;
  }

  public static SearchResultDataProvider_Factory create(Provider<MapApplication> appProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    return new SearchResultDataProvider_Factory(appProvider, elevationLookupProvider, mapInteractionControllerProvider, tileUtilProvider);
  }

  // Returns an instance with all four injected fields unset, so a caller that skips get() must
  // inject those fields itself before using the object.
  public static SearchResultDataProvider newInstance() {
    return new SearchResultDataProvider();
  }
}
