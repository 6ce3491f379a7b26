/*
 * Dagger-generated members injector that fills three fields of a SegmentedLine: conversionUtils,
 * mapCamera and mapUtils. injectMembers takes one value from each provider and passes it to the
 * matching static setter, which writes the field directly. Each setter can also be called alone to
 * set one field.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.MapUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SegmentedLine_MembersInjector implements MembersInjector<SegmentedLine> {
  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<MapUtils> mapUtilsProvider;

  public SegmentedLine_MembersInjector(
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<MapUtils> mapUtilsProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SegmentedLine> create(
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<MapUtils> mapUtilsProvider) {
    return new SegmentedLine_MembersInjector(conversionUtilsProvider, mapCameraProvider, mapUtilsProvider);
  }

  @Override
  public void injectMembers(SegmentedLine instance) {
    // get() is called on every injection, so whether SegmentedLines share an instance depends on
    // how each provider is bound.
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectMapCamera(instance, mapCameraProvider.get());
    injectMapUtils(instance, mapUtilsProvider.get());
  }

  /**
   * The annotation records which SegmentedLine field this method writes.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.SegmentedLine.conversionUtils")
  public static void injectConversionUtils(SegmentedLine instance, ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.SegmentedLine.mapCamera")
  public static void injectMapCamera(SegmentedLine instance, MapCamera mapCamera) {
    instance.mapCamera = mapCamera;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.SegmentedLine.mapUtils")
  public static void injectMapUtils(SegmentedLine instance, MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }
}
