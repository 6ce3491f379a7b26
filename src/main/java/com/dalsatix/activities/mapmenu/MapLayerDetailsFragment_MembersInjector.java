/*
 * Sets the two injected fields of a MapLayerDetailsFragment, the application and the map style
 * manager. injectMembers calls get() on each stored provider and passes each result to a static
 * inject method, which writes the field directly.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier list is empty because the two fields have distinct types and need no qualifier to
 * be told apart.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapLayerDetailsFragment_MembersInjector implements MembersInjector<MapLayerDetailsFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapLayerDetailsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.appProvider = appProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  public static MembersInjector<MapLayerDetailsFragment> create(
      Provider<MapApplication> appProvider, Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapLayerDetailsFragment_MembersInjector(appProvider, mapStyleManagerProvider);
  }

  @Override
  public void injectMembers(MapLayerDetailsFragment instance) {
    // app is set before mapStyleManager. If the app provider throws, mapStyleManager is left
    // unset.
    injectApp(instance, appProvider.get());
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapLayerDetailsFragment.app")
  public static void injectApp(MapLayerDetailsFragment instance, MapApplication app) {
    // This is a direct assignment, so the fragment field must not be private.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapLayerDetailsFragment.mapStyleManager")
  public static void injectMapStyleManager(MapLayerDetailsFragment instance,
      MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }
}
