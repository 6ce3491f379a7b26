package com.dalsatix.directions;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.compass.CustomGpsProvider;

import app.util3.HttpApiClient;
import app.util3.UnitFormatter;

import injector.MembersInjector;

import provider.LazyProvider;

/**
 * Sets the four injected fields of a TrackDirectionDownloader that already exists.
 */
public final class TrackDirectionDownloader_MembersInjector implements MembersInjector {
  private final LazyProvider conversionUtilsProvider;

  private final LazyProvider gpsProvider;

  private final LazyProvider httpUtilsProvider;

  private final LazyProvider objectMapperProvider;

  private TrackDirectionDownloader_MembersInjector(
      LazyProvider conversionUtilsProvider,
      LazyProvider gpsProvider,
      LazyProvider httpUtilsProvider,
      LazyProvider objectMapperProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.gpsProvider = gpsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector create(
      LazyProvider conversionUtilsProvider,
      LazyProvider gpsProvider,
      LazyProvider httpUtilsProvider,
      LazyProvider objectMapperProvider) {
    return new TrackDirectionDownloader_MembersInjector(conversionUtilsProvider, gpsProvider, httpUtilsProvider, objectMapperProvider);
  }

  /**
   * Each provider is asked once per call, in the same order the factory uses.
   */
  public void injectMembers(TrackDirectionDownloader instance) {
    injectConversionUtils(instance, (UnitFormatter) conversionUtilsProvider.get());
    injectGpsProvider(instance, (CustomGpsProvider) gpsProvider.get());
    injectHttpUtils(instance, (HttpApiClient) httpUtilsProvider.get());
    injectObjectMapper(instance, (ObjectMapper) objectMapperProvider.get());
  }

  /**
   * These static setters are also called by TrackDirectionDownloader_Factory, so both paths assign
   * the same fields.
   */
  public static void injectConversionUtils(TrackDirectionDownloader instance,
      UnitFormatter conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  public static void injectGpsProvider(TrackDirectionDownloader instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  public static void injectHttpUtils(TrackDirectionDownloader instance,
      HttpApiClient httpUtils) {
    instance.httpUtils = httpUtils;
  }

  public static void injectObjectMapper(TrackDirectionDownloader instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((TrackDirectionDownloader) instance);
  }
}
