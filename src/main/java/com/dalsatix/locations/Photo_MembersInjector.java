/*
 * Fills six injectable fields of a Photo from providers. The generated component builds the
 * injector with create, then injectMembers calls get on each provider in declaration order and
 * assigns the result through a static setter that writes the field directly. Only the Context is
 * qualified, bound to the application Context; the other five use their unqualified bindings.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Photo_MembersInjector implements MembersInjector<Photo> {
  /**
   * Resolved once per injectMembers call. LocationsProviderUtils is Singleton-scoped according to
   * its factory, so all Photos get the same instance.
   */
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<Context> ctxProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public Photo_MembersInjector(Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> ctxProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.ctxProvider = ctxProvider;
  }

  /**
   * Arguments are positional and match the constructor order; all six types differ, so passing
   * them in the wrong order would fail to compile.
   */
  public static MembersInjector<Photo> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> ctxProvider) {
    return new Photo_MembersInjector(locationProviderUtilsProvider, mainMapProviderProvider, gaiaCloudControllerProvider, fileUtilProvider, objectMapperProvider, ctxProvider);
  }

  @Override
  public void injectMembers(Photo instance) {
    // Fields are set one at a time in this order; if a provider throws, earlier fields keep their
    // values and later ones stay unset.
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectCtx(instance, ctxProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.locations.Photo.locationProviderUtils")
  public static void injectLocationProviderUtils(Photo instance,
      LocationsProviderUtils locationProviderUtils) {
    // Direct assignment means Photo.locationProviderUtils cannot be private, and the field name in
    // the annotation must match the real field.
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Photo.mainMapProvider")
  public static void injectMainMapProvider(Photo instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Photo.gaiaCloudController")
  public static void injectGaiaCloudController(Photo instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Photo.fileUtil")
  public static void injectFileUtil(Photo instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Photo.objectMapper")
  public static void injectObjectMapper(Photo instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  /**
   * The ApplicationContext qualifier selects the application Context, so a Photo does not keep an
   * activity alive through this field.
   */
  @InjectedFieldSignature("com.dalsatix.locations.Photo.ctx")
  @ApplicationContext
  public static void injectCtx(Photo instance, Context ctx) {
    instance.ctx = ctx;
  }
}
