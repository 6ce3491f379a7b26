/*
 * Fills MapInfoListAdapter's two injected fields. injectMembers takes one value from each
 * provider, the source controller first and then the style manager, and passes it to a static
 * setter that assigns the field directly. The empty QualifierMetadata means neither input carries
 * a qualifier, so each is matched by type alone.
 */
package com.dalsatix.activities.legends;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MapInfoListAdapter_MembersInjector implements MembersInjector<MapInfoListAdapter> {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapInfoListAdapter_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  public static MembersInjector<MapInfoListAdapter> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapInfoListAdapter_MembersInjector(mapSourceControllerProvider, mapStyleManagerProvider);
  }

  @Override
  public void injectMembers(MapInfoListAdapter instance) {
    // Fetches again on every call, so injecting the same adapter twice reassigns both fields with
    // whatever the bindings return at that moment.
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoListAdapter.mapSourceController")
  public static void injectMapSourceController(MapInfoListAdapter instance,
      MapSourceController mapSourceController) {
    // Direct field write, so the adapter's field must be visible from this package.
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoListAdapter.mapStyleManager")
  public static void injectMapStyleManager(MapInfoListAdapter instance,
      MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }
}
