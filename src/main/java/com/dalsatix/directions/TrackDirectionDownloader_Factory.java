/*
 * Dagger factory that builds TrackDirectionDownloader by field injection. get constructs an
 * instance through the no-argument constructor, then fills its four fields through the members
 * injector's static setters. Every call to get yields a new instance and calls each provider once.
 */
package com.dalsatix.directions;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.dalsatix.gps.CustomGpsProvider;

import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.ConversionUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackDirectionDownloader_Factory implements Factory {
  private final Provider conversionUtilsProvider;

  private final Provider gpsProvider;

  private final Provider httpUtilsProvider;

  private final Provider objectMapperProvider;

  private TrackDirectionDownloader_Factory(Provider conversionUtilsProvider,
      Provider gpsProvider,
      Provider httpUtilsProvider,
      Provider objectMapperProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.gpsProvider = gpsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Providers are raw types, so each value is cast here; a provider yielding the wrong type fails
   * with ClassCastException at this point.
   */
  @Override
  public TrackDirectionDownloader get() {
    TrackDirectionDownloader instance = newInstance();
    TrackDirectionDownloader_MembersInjector.injectConversionUtils(instance, (ConversionUtils) conversionUtilsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) gpsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectObjectMapper(instance, (ObjectMapper) objectMapperProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; it stores the
   * providers without calling them.
   */
  public static TrackDirectionDownloader_Factory create(
      Provider conversionUtilsProvider,
      Provider gpsProvider,
      Provider httpUtilsProvider,
      Provider objectMapperProvider) {
    return new TrackDirectionDownloader_Factory(conversionUtilsProvider, gpsProvider, httpUtilsProvider, objectMapperProvider);
  }

  public static TrackDirectionDownloader newInstance() {
    return new TrackDirectionDownloader();
  }
}
