/*
 * Injects one field of a RecommendedMapSourceAdapter: injectMembers pulls a
 * MapSourceManagerRowFactory from the stored provider and writes it into the adapter through the
 * static helper.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecommendedMapSourceAdapter_MembersInjector implements MembersInjector<RecommendedMapSourceAdapter> {
  public final Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider;

  public RecommendedMapSourceAdapter_MembersInjector(
      Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider) {
    this.mapSourceManagerRowFactoryProvider = mapSourceManagerRowFactoryProvider;
  }

  public static MembersInjector<RecommendedMapSourceAdapter> create(
      Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider) {
    return new RecommendedMapSourceAdapter_MembersInjector(mapSourceManagerRowFactoryProvider);
  }

  @Override
  public void injectMembers(RecommendedMapSourceAdapter instance) {
    // Calls get on each injection, so the adapter receives whatever the binding's scope yields at
    // that moment; this class calls the provider nowhere else.
    injectMapSourceManagerRowFactory(instance, mapSourceManagerRowFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.RecommendedMapSourceAdapter.mapSourceManagerRowFactory")
  public static void injectMapSourceManagerRowFactory(RecommendedMapSourceAdapter instance,
      MapSourceManagerRowFactory mapSourceManagerRowFactory) {
    // Direct assignment requires the adapter's field to be visible from this package, so it cannot
    // be private.
    instance.mapSourceManagerRowFactory = mapSourceManagerRowFactory;
  }
}
