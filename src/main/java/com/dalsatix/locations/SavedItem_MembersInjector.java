/*
 * Uses Dagger to fill the nine injected fields of a SavedItem. The constructor only stores one
 * Provider per dependency. injectMembers then calls each provider in turn and passes the value to
 * a static setter that writes the matching field. The setters are public and static, so one field
 * can be set alone without building the whole injector. The Context comes from the
 * application-wide binding, as marked by the qualifier on injectCtx.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedItem_MembersInjector implements MembersInjector<SavedItem> {
  // No provider is called when the injector is built; every call happens inside injectMembers.
  // Whether SavedItems share an instance depends on the binding's scope, not on this class.
  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<AutocompleteSearchProvider> autocompleteSearchProviderProvider;

  public final Provider<Context> contextProvider;

  // The parameter order must match create and the Dagger component that calls it. Each argument
  // has a different type, so a swap fails to compile rather than injecting the wrong object.
  public SavedItem_MembersInjector(Provider<ObjectMapper> objectMapperProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<AutocompleteSearchProvider> autocompleteSearchProviderProvider,
      Provider<Context> contextProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.autocompleteSearchProviderProvider = autocompleteSearchProviderProvider;
    this.contextProvider = contextProvider;
  }

  // Static factory that does the same as the constructor and returns the injector typed as
  // MembersInjector<SavedItem>.
  public static MembersInjector<SavedItem> create(Provider<ObjectMapper> objectMapperProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<AutocompleteSearchProvider> autocompleteSearchProviderProvider,
      Provider<Context> contextProvider) {
    return new SavedItem_MembersInjector(objectMapperProvider, locationProviderUtilsProvider, fileUtilProvider, mainMapProviderProvider, mapsProviderUtilsProvider, gaiaCloudControllerProvider, dataProvidersObjectCacheProvider, autocompleteSearchProviderProvider, contextProvider);
  }

  // Fields are filled in declaration order, with one provider call each. If any provider throws,
  // the fields after it stay unset on the instance, while the ones already written remain set.
  @Override
  public void injectMembers(SavedItem instance) {
    injectObjectMapper(instance, objectMapperProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectAutocompleteSearchProvider(instance, autocompleteSearchProviderProvider.get());
    injectCtx(instance, contextProvider.get());
  }

  // Writes the field directly, with no check for null, so whatever the provider returns is stored
  // as is.
  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.objectMapper")
  public static void injectObjectMapper(SavedItem instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.locationProviderUtils")
  public static void injectLocationProviderUtils(SavedItem instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.fileUtil")
  public static void injectFileUtil(SavedItem instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.mainMapProvider")
  public static void injectMainMapProvider(SavedItem instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.mapsProviderUtils")
  public static void injectMapsProviderUtils(SavedItem instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.gaiaCloudController")
  public static void injectGaiaCloudController(SavedItem instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(SavedItem instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.autocompleteSearchProvider")
  public static void injectAutocompleteSearchProvider(SavedItem instance,
      AutocompleteSearchProvider autocompleteSearchProvider) {
    instance.autocompleteSearchProvider = autocompleteSearchProvider;
  }

  // The ApplicationContext qualifier selects the application-wide Context binding, so this field
  // never receives any other Context that Dagger knows of.
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.locations.SavedItem.ctx")
  public static void injectCtx(SavedItem instance, Context ctx) {
    instance.ctx = ctx;
  }
}
