/*
 * Sets the five dependency fields of an AddMapSourceListFragment from Dagger providers. The fields
 * are assigned after construction, so the fragment's constructor cannot use them. injectMembers
 * pulls one value from each provider and hands it to the static inject methods, which can also set
 * a single field on their own. Whether a provider returns a shared or a new object depends on the
 * provider passed in.
 */
package com.dalsatix.mapSourceManager;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMapSourceListFragment_MembersInjector implements MembersInjector<AddMapSourceListFragment> {
  // One provider per injected field, kept so that each injectMembers call asks the provider again
  // rather than reusing a value from an earlier call.
  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceManagerRowFactory> mapSourceRowFactoryProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public AddMapSourceListFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapSourceManagerRowFactory> mapSourceRowFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.appProvider = appProvider;
    this.mapSourceRowFactoryProvider = mapSourceRowFactoryProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapSourceSectionFactoryProvider = mapSourceSectionFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static MembersInjector<AddMapSourceListFragment> create(
      Provider<MapApplication> appProvider,
      Provider<MapSourceManagerRowFactory> mapSourceRowFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new AddMapSourceListFragment_MembersInjector(appProvider, mapSourceRowFactoryProvider, mapSourceControllerProvider, mapSourceSectionFactoryProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(AddMapSourceListFragment instance) {
    // Each provider is queried at injection time in this fixed order, so a provider that throws
    // stops injection and leaves the later fields unset.
    injectApp(instance, appProvider.get());
    injectMapSourceRowFactory(instance, mapSourceRowFactoryProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapSourceSectionFactory(instance, mapSourceSectionFactoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  // The annotation names the field this method writes; the field is assigned directly from this
  // class, so it must be visible within the package.
  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceListFragment.app")
  public static void injectApp(AddMapSourceListFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceListFragment.mapSourceRowFactory")
  public static void injectMapSourceRowFactory(AddMapSourceListFragment instance,
      MapSourceManagerRowFactory mapSourceRowFactory) {
    instance.mapSourceRowFactory = mapSourceRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceListFragment.mapSourceController")
  public static void injectMapSourceController(AddMapSourceListFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceListFragment.mapSourceSectionFactory")
  public static void injectMapSourceSectionFactory(AddMapSourceListFragment instance,
      MapSourceRecyclerSection.Factory mapSourceSectionFactory) {
    instance.mapSourceSectionFactory = mapSourceSectionFactory;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.AddMapSourceListFragment.analyticsController")
  public static void injectAnalyticsController(AddMapSourceListFragment instance,
      AnalyticsController analyticsController) {
    // This is the last of the five fields set by injectMembers.
    instance.analyticsController = analyticsController;
  }
}
