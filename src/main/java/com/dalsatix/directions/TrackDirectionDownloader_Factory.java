package com.dalsatix.directions;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.compass.CustomGpsProvider;

import app.util3.HttpApiClient;
import app.util3.UnitFormatter;

import provider.Factory;
import provider.LazyProvider;

/**
 * Builds a TrackDirectionDownloader by field injection: the object is constructed bare, then each
 * field is set from its provider.
 */
public final class TrackDirectionDownloader_Factory implements Factory {
  private final LazyProvider conversionUtilsProvider;

  private final LazyProvider gpsProvider;

  private final LazyProvider httpUtilsProvider;

  private final LazyProvider objectMapperProvider;

  private TrackDirectionDownloader_Factory(LazyProvider conversionUtilsProvider,
      LazyProvider gpsProvider,
      LazyProvider httpUtilsProvider,
      LazyProvider objectMapperProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.gpsProvider = gpsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public TrackDirectionDownloader get() {
    TrackDirectionDownloader instance = newInstance();
    TrackDirectionDownloader_MembersInjector.injectConversionUtils(instance, (UnitFormatter) conversionUtilsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) gpsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectHttpUtils(instance, (HttpApiClient) httpUtilsProvider.get());
    TrackDirectionDownloader_MembersInjector.injectObjectMapper(instance, (ObjectMapper) objectMapperProvider.get());
    return instance;
  }

  public static TrackDirectionDownloader_Factory create(
      LazyProvider conversionUtilsProvider,
      LazyProvider gpsProvider,
      LazyProvider httpUtilsProvider,
      LazyProvider objectMapperProvider) {
    return new TrackDirectionDownloader_Factory(conversionUtilsProvider, gpsProvider, httpUtilsProvider, objectMapperProvider);
  }

  /**
   * The returned instance has no fields set; it must be injected before use.
   */
  public static TrackDirectionDownloader newInstance() {
    return new TrackDirectionDownloader();
  }
}
