/*
 * Assigns the three injectable fields of a GeometryDataProvider: an IO coroutine scope, a main
 * dispatcher and a map source controller. injectMembers calls get() on each stored provider and
 * passes the result to a public static injector. The track and area data provider injectors call
 * those same static injectors for these three fields.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeometryDataProvider_MembersInjector implements MembersInjector<GeometryDataProvider> {
  // Must supply the scope bound under the AppIoCoroutineScope qualifier, as the annotation on
  // injectIoCoroutineScope requires.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // Likewise bound under MainDispatcher rather than as an unqualified dispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public GeometryDataProvider_MembersInjector(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  public static MembersInjector<GeometryDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new GeometryDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider);
  }

  // Fixed order: scope, dispatcher, then controller. A provider that throws leaves the fields
  // before it set.
  @Override
  public void injectMembers(GeometryDataProvider instance) {
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
  }

  // The qualifier marks which binding this field takes. The method itself does a bare assignment,
  // so a null is stored as it is.
  @AppIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.GeometryDataProvider.ioCoroutineScope")
  public static void injectIoCoroutineScope(GeometryDataProvider instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.GeometryDataProvider.mainDispatcher")
  public static void injectMainDispatcher(GeometryDataProvider instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Unqualified, unlike the two above, so any MapSourceController binding satisfies it.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.GeometryDataProvider.mapSourceController")
  public static void injectMapSourceController(GeometryDataProvider instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }
}
