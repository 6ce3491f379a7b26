/*
 * Fills the injectable fields of an existing TemporaryTrackDataProvider. injectMembers reads its
 * eight stored providers once each. It sets the scope, dispatcher and MapSourceController through
 * GeometryDataProvider_MembersInjector. It then sets five fields declared on
 * TemporaryTrackDataProvider through the static setters below. Unlike the PublicTrackDataProvider
 * injector, it does not call ToggleableGeometryDataProvider_MembersInjector, so no MainMapProvider
 * or SettingsController is set here.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TemporaryTrackDataProvider_MembersInjector implements MembersInjector<TemporaryTrackDataProvider> {
  // The providers are read only when injectMembers runs, not when the injector is built.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TileUtil> tileUtilProvider;

  // Stores the providers unchanged; a null provider passes here and throws a NullPointerException
  // once injectMembers calls get() on it.
  public TemporaryTrackDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<TileUtil> tileUtilProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.appProvider = appProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Each call yields a separate injector with the arguments forwarded in constructor order.
  public static MembersInjector<TemporaryTrackDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<TileUtil> tileUtilProvider) {
    return new TemporaryTrackDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, appProvider, hikeSearchUriHandlerProvider, mapInteractionControllerProvider, mapStyleUtilsProvider, tileUtilProvider);
  }

  // Shared fields go first through GeometryDataProvider_MembersInjector. Then come app,
  // hikeSearchUriHandler, mapInteractionController, mapStyleUtils and tileUtil. A provider that
  // creates new objects gives every injected instance its own values.
  @Override
  public void injectMembers(TemporaryTrackDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // From here the setters of this class are used; they are public and static, so they can be
    // called without an injector instance.
    injectApp(instance, appProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  // Writes the field directly with no null check; a null instance raises a NullPointerException.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider.app")
  public static void injectApp(TemporaryTrackDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  // Stores the HikeSearchUriHandler reference as given; this setter does nothing else with it.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(TemporaryTrackDataProvider instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  // The annotation names TemporaryTrackDataProvider's own mapInteractionController field, separate
  // from PublicTrackDataProvider's.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider.mapInteractionController")
  public static void injectMapInteractionController(TemporaryTrackDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  // Plain assignment; it replaces any earlier value of mapStyleUtils.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider.mapStyleUtils")
  public static void injectMapStyleUtils(TemporaryTrackDataProvider instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  // Last field written by injectMembers; tileUtil is therefore set only once every other field
  // holds its value.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider.tileUtil")
  public static void injectTileUtil(TemporaryTrackDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}
