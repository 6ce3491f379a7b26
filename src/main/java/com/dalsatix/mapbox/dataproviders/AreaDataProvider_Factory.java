/*
 * Builds AreaDataProvider objects in two phases: a bare object from the no-argument constructor,
 * then field injection. The factory keeps one javax.inject.Provider per dependency. get() asks
 * each of them for a value and passes it to static helpers on the member injectors. The two
 * helpers named for ToggleableGeometryDataProvider run first, then the five AreaDataProvider
 * helpers. Providers are stored unresolved, so every get() call queries all seven again; whether
 * the values are shared between instances depends on how those providers are bound.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AreaDataProvider_Factory implements Factory<AreaDataProvider> {
  /**
   * Each provider is called once per get() call and never in the constructor or create().
   */
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<MapApplication> app;

  public final Provider<ElementModelLoader> elementModelLoader;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandler;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapInteractionController> mapInteractionController;

  public AreaDataProvider_Factory(Provider<MainMapProvider> mainMapProvider,
      Provider<SettingsController> settingsController, Provider<MapApplication> app,
      Provider<ElementModelLoader> elementModelLoader,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapInteractionController> mapInteractionController) {
    this.mainMapProvider = mainMapProvider;
    this.settingsController = settingsController;
    this.app = app;
    this.elementModelLoader = elementModelLoader;
    this.hikeSearchUriHandler = hikeSearchUriHandler;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapInteractionController = mapInteractionController;
  }

  @Override
  public AreaDataProvider get() {
    // newInstance() sets no fields, so the object is only complete after all seven inject calls
    // below; a constructor or initializer in AreaDataProvider cannot rely on any injected field.
    AreaDataProvider instance = newInstance();
    // Helpers named for ToggleableGeometryDataProvider accept this AreaDataProvider, and they run
    // before the class's own fields are set.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsController.get());
    AreaDataProvider_MembersInjector.injectApp(instance, app.get());
    AreaDataProvider_MembersInjector.injectElementModelLoader(instance, elementModelLoader.get());
    AreaDataProvider_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandler.get());
    AreaDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    AreaDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionController.get());
    return instance;
  }

  /**
   * Only wraps the seven providers without calling any of them, so a provider that would fail only
   * surfaces on the first get().
   */
  public static AreaDataProvider_Factory create(Provider<MainMapProvider> mainMapProvider,
      Provider<SettingsController> settingsController, Provider<MapApplication> app,
      Provider<ElementModelLoader> elementModelLoader,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapInteractionController> mapInteractionController) {
    return new AreaDataProvider_Factory(mainMapProvider, settingsController, app, elementModelLoader, hikeSearchUriHandler, locationsProviderUtils, mapInteractionController);
  }

  /**
   * Returns an object whose seven injected fields still hold their default values; use get() when
   * a populated instance is needed.
   */
  public static AreaDataProvider newInstance() {
    return new AreaDataProvider();
  }
}
