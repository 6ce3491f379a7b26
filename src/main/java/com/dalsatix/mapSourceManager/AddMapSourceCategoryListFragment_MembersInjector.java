/*
 * Fills the two injected fields of an AddMapSourceCategoryListFragment, the map source controller
 * and the analytics controller. Both are resolved from their providers at the moment injectMembers
 * runs, so the fragment holds concrete objects, not providers. The static setters can also be
 * called on their own with values already in hand.
 */
package com.dalsatix.mapSourceManager;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddMapSourceCategoryListFragment_MembersInjector implements MembersInjector<AddMapSourceCategoryListFragment> {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public AddMapSourceCategoryListFragment_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<AddMapSourceCategoryListFragment> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new AddMapSourceCategoryListFragment_MembersInjector(mapSourceControllerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(AddMapSourceCategoryListFragment instance) {
    // The map source controller is fetched and assigned before the analytics controller is
    // fetched. If a provider throws, the fields set earlier keep their new values and the later
    // ones stay untouched.
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceCategoryListFragment.mapSourceController")
  public static void injectMapSourceController(AddMapSourceCategoryListFragment instance,
      MapSourceController mapSourceController) {
    // Assigns directly to the fragment's field, which therefore cannot be private. A null argument
    // is stored as it is.
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceCategoryListFragment.analyticsController")
  public static void injectAnalyticsController(AddMapSourceCategoryListFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
