/*
 * Fills the two injected fields of MapPresetDetailsFragment, app and
 * mapPresetLayerRecyclerSectionFactory, from providers stored at construction. injectMembers
 * fetches one value from each provider on every call and passes it to the static setters. Those
 * setters assign the fields directly and can also be called on their own.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapPresetDetailsFragment_MembersInjector implements MembersInjector<MapPresetDetailsFragment> {
  // Providers are queried on each injection and not cached here, so whether instances are shared
  // depends on how each one is bound.
  public final Provider<MapApplication> appProvider;

  public final Provider<MapPresetLayerRecyclerSection.Factory> mapPresetLayerRecyclerSectionFactoryProvider;

  public MapPresetDetailsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapPresetLayerRecyclerSection.Factory> mapPresetLayerRecyclerSectionFactoryProvider) {
    this.appProvider = appProvider;
    this.mapPresetLayerRecyclerSectionFactoryProvider = mapPresetLayerRecyclerSectionFactoryProvider;
  }

  // Same as calling the constructor; the return type is the MembersInjector interface.
  public static MembersInjector<MapPresetDetailsFragment> create(
      Provider<MapApplication> appProvider,
      Provider<MapPresetLayerRecyclerSection.Factory> mapPresetLayerRecyclerSectionFactoryProvider) {
    return new MapPresetDetailsFragment_MembersInjector(appProvider, mapPresetLayerRecyclerSectionFactoryProvider);
  }

  @Override
  public void injectMembers(MapPresetDetailsFragment instance) {
    // The app is set before the factory; neither setter reads the other field.
    injectApp(instance, appProvider.get());
    injectMapPresetLayerRecyclerSectionFactory(instance, mapPresetLayerRecyclerSectionFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetDetailsFragment.app")
  public static void injectApp(MapPresetDetailsFragment instance, MapApplication app) {
    // A direct field write from this class, so the field cannot be private in
    // MapPresetDetailsFragment.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetDetailsFragment.mapPresetLayerRecyclerSectionFactory")
  public static void injectMapPresetLayerRecyclerSectionFactory(MapPresetDetailsFragment instance,
      MapPresetLayerRecyclerSection.Factory mapPresetLayerRecyclerSectionFactory) {
    // Overwrites any earlier value without a check.
    instance.mapPresetLayerRecyclerSectionFactory = mapPresetLayerRecyclerSectionFactory;
  }
}
