/*
 * Field injector for TrackDirectionDownloader: injectMembers pulls one value from each of four
 * providers and hands it to a static setter that assigns the matching field directly. The static
 * setters are also called by TrackDirectionDownloader_Factory, so both paths assign the fields in
 * the same order: conversion utilities, GPS provider, HTTP utilities, object mapper.
 */
package com.dalsatix.directions;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.dalsatix.gps.CustomGpsProvider;

import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDirectionDownloader_MembersInjector implements MembersInjector {
  private final Provider conversionUtilsProvider;

  private final Provider gpsProvider;

  private final Provider httpUtilsProvider;

  private final Provider objectMapperProvider;

  private TrackDirectionDownloader_MembersInjector(
      Provider conversionUtilsProvider,
      Provider gpsProvider,
      Provider httpUtilsProvider,
      Provider objectMapperProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.gpsProvider = gpsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Returned as the raw MembersInjector interface; the providers are stored and queried only when
   * injectMembers runs.
   */
  public static MembersInjector create(
      Provider conversionUtilsProvider,
      Provider gpsProvider,
      Provider httpUtilsProvider,
      Provider objectMapperProvider) {
    return new TrackDirectionDownloader_MembersInjector(conversionUtilsProvider, gpsProvider, httpUtilsProvider, objectMapperProvider);
  }

  public void injectMembers(TrackDirectionDownloader instance) {
    injectConversionUtils(instance, (ConversionUtils) conversionUtilsProvider.get());
    injectGpsProvider(instance, (CustomGpsProvider) gpsProvider.get());
    injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    injectObjectMapper(instance, (ObjectMapper) objectMapperProvider.get());
  }

  /**
   * Assigns the field directly, so TrackDirectionDownloader must keep the field visible from this
   * package.
   */
  public static void injectConversionUtils(TrackDirectionDownloader instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  public static void injectGpsProvider(TrackDirectionDownloader instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  public static void injectHttpUtils(TrackDirectionDownloader instance,
      HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  public static void injectObjectMapper(TrackDirectionDownloader instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  /**
   * Bridge for the raw interface: an argument that is not a TrackDirectionDownloader fails with
   * ClassCastException before any provider is called.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((TrackDirectionDownloader) instance);
  }
}
