/*
 * Creates MapPresetLayerDetailsFragment and fills its two injected members, the application and a
 * MapStyleManager. get builds the fragment with its no-argument constructor, then sets both
 * members through the setters of MapLayerDetailsFragment_MembersInjector, not through an injector
 * of its own. create is the static counterpart of the constructor.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapStyleManager;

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
public final class MapPresetLayerDetailsFragment_Factory implements Factory<MapPresetLayerDetailsFragment> {
  // Providers are stored unread and queried once per get.
  public final Provider<MapApplication> appProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapPresetLayerDetailsFragment_Factory(Provider<MapApplication> appProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.appProvider = appProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  @Override
  public MapPresetLayerDetailsFragment get() {
    MapPresetLayerDetailsFragment instance = newInstance();
    // Injection runs right after construction and before the fragment is returned, so callers of
    // get never see it with these members unset.
    MapLayerDetailsFragment_MembersInjector.injectApp(instance, appProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(instance, mapStyleManagerProvider.get());
    return instance;
  }

  public static MapPresetLayerDetailsFragment_Factory create(
      Provider<MapApplication> appProvider, Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapPresetLayerDetailsFragment_Factory(appProvider, mapStyleManagerProvider);
  }

  public static MapPresetLayerDetailsFragment newInstance() {
    // The fragment is built with no arguments; its navigation arguments are supplied separately.
    return new MapPresetLayerDetailsFragment();
  }
}
