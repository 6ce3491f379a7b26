/*
 * Builds SegmentedLine objects for Dagger by field injection. newInstance calls the no-argument
 * constructor, then get fills the conversionUtils, mapCamera and mapUtils fields through
 * SegmentedLine_MembersInjector. Each get yields a new SegmentedLine.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.MapUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SegmentedLine_Factory implements Factory<SegmentedLine> {
  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<MapUtils> mapUtilsProvider;

  public SegmentedLine_Factory(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<MapCamera> mapCameraProvider, Provider<MapUtils> mapUtilsProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  @Override
  public SegmentedLine get() {
    // Until the three inject calls below run, the injected fields are null. toTextRotation reads
    // mapCamera and the mid point code reads conversionUtils, so an object taken from newInstance
    // alone throws there.
    SegmentedLine instance = newInstance();
    SegmentedLine_MembersInjector.injectConversionUtils(instance, conversionUtilsProvider.get());
    SegmentedLine_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    SegmentedLine_MembersInjector.injectMapUtils(instance, mapUtilsProvider.get());
    return instance;
  }

  public static SegmentedLine_Factory create(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<MapCamera> mapCameraProvider, Provider<MapUtils> mapUtilsProvider) {
    return new SegmentedLine_Factory(conversionUtilsProvider, mapCameraProvider, mapUtilsProvider);
  }

  // Skips field injection entirely; get uses it and then injects.
  public static SegmentedLine newInstance() {
    return new SegmentedLine();
  }
}
