/*
 * Fills six fields of LayerSearchFragment from Dagger providers. The constructor, or create, only
 * stores the providers. injectMembers then calls get() on each provider in a fixed order and
 * passes each value to a static inject method that assigns one field. The coroutine scope and
 * dispatcher bindings are chosen by the ActivityIoCoroutineScope and MainDispatcher qualifiers
 * listed in QualifierMetadata.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
public final class LayerSearchFragment_MembersInjector implements MembersInjector<LayerSearchFragment> {
  // Providers are stored rather than their values, so nothing is resolved until injectMembers
  // runs. Whether each get() returns a shared or a fresh object depends on how the binding is
  // scoped.
  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LayerSearchFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapSourceRecyclerSectionFactoryProvider = mapSourceRecyclerSectionFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static factory with the same parameter order as the constructor. The arguments are passed
  // straight through to the constructor.
  public static MembersInjector<LayerSearchFragment> create(Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LayerSearchFragment_MembersInjector(appProvider, mapSourceControllerProvider, mapSourceRecyclerSectionFactoryProvider, analyticsControllerProvider, ioCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(LayerSearchFragment instance) {
    // Each provider is resolved right before its field is assigned, in this order. If a provider
    // throws, the fields after it stay unset.
    injectApp(instance, appProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapSourceRecyclerSectionFactory(instance, mapSourceRecyclerSectionFactoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.app")
  public static void injectApp(LayerSearchFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.mapSourceController")
  public static void injectMapSourceController(LayerSearchFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.mapSourceRecyclerSectionFactory")
  public static void injectMapSourceRecyclerSectionFactory(LayerSearchFragment instance,
      MapSourceRecyclerSection.Factory mapSourceRecyclerSectionFactory) {
    instance.mapSourceRecyclerSectionFactory = mapSourceRecyclerSectionFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.analyticsController")
  public static void injectAnalyticsController(LayerSearchFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // The qualifier marks which CoroutineScope binding this field takes, because a plain
  // CoroutineScope could match more than one binding.
  @ActivityIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.ioCoroutineScope")
  public static void injectIoCoroutineScope(LayerSearchFragment instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // The MainDispatcher qualifier picks the specific CoroutineDispatcher binding that is assigned
  // to mainDispatcher.
  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchFragment.mainDispatcher")
  public static void injectMainDispatcher(LayerSearchFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
