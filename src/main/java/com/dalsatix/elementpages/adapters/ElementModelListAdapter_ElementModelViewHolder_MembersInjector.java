/*
 * Injects three fields into an ElementModelViewHolder that some other code has already created.
 * The constructor or create() stores the providers, and each call to injectMembers resolves all
 * three providers and writes the results through the static inject methods. The static methods can
 * also be called on their own to set a single field.
 */
package com.dalsatix.elementpages.adapters;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementModelListAdapter_ElementModelViewHolder_MembersInjector implements MembersInjector<ElementModelListAdapter.ElementModelViewHolder> {
  // The constructor stores these providers but does not read them, so their values are taken anew
  // inside every injectMembers call.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  // This field holds a Provider of CustomGpsProvider, not a CustomGpsProvider itself, even though
  // its name lacks the usual Provider suffix.
  public final Provider<CustomGpsProvider> customGpsProvider;

  public ElementModelListAdapter_ElementModelViewHolder_MembersInjector(
      Provider<MapApplication> mapApplicationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.customGpsProvider = customGpsProvider;
  }

  public static MembersInjector<ElementModelListAdapter.ElementModelViewHolder> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider) {
    return new ElementModelListAdapter_ElementModelViewHolder_MembersInjector(mapApplicationProvider, conversionUtilsProvider, customGpsProvider);
  }

  @Override
  public void injectMembers(ElementModelListAdapter.ElementModelViewHolder instance) {
    // The fields are set in the order app, conversionUtils, gpsProvider. If a provider throws
    // partway through, the earlier fields stay set and the later ones keep their previous values.
    injectApp(instance, mapApplicationProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectGpsProvider(instance, customGpsProvider.get());
  }

  // Each inject method assigns the field directly, so the target field must be visible from this
  // package. The annotation records which holder field the method writes.
  @InjectedFieldSignature("com.dalsatix.elementpages.adapters.ElementModelListAdapter.ElementModelViewHolder.app")
  public static void injectApp(ElementModelListAdapter.ElementModelViewHolder instance,
      MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.adapters.ElementModelListAdapter.ElementModelViewHolder.conversionUtils")
  public static void injectConversionUtils(ElementModelListAdapter.ElementModelViewHolder instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.adapters.ElementModelListAdapter.ElementModelViewHolder.gpsProvider")
  public static void injectGpsProvider(ElementModelListAdapter.ElementModelViewHolder instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }
}
