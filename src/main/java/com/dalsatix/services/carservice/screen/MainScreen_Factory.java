/*
 * Builds MainScreen objects for Dagger in two steps. get() resolves the constructor dependencies,
 * calls newInstance, and then writes three fields through the static setters of
 * MapScreen_MembersInjector before returning the object. The menu screen and setting screen are
 * handed over as Provider objects rather than resolved screens, so MainScreen decides when, and
 * how often, to create them. create() only stores the seven providers, and nothing is resolved
 * until get() is called. newInstance() performs construction alone, with no field injection.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.carservice.MapActions;
import com.dalsatix.services.carservice.MapboxSurfaceListener;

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
    "rawtypes"
})
public final class MainScreen_Factory implements Factory<MainScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MenuScreen> menuScreenProvider;

  public final Provider<MapboxSurfaceListener> mapboxSurfaceListenerProvider;

  // A second AnalyticsController provider, kept apart from analyticsControllerProvider because one
  // feeds the constructor and this one feeds the injected field. Whether both yield the same
  // object depends on the binding's scope, not on this factory.
  public final Provider<AnalyticsController> memberAnalyticsControllerProvider;

  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MapActions> mapActionsProvider;

  public MainScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MenuScreen> menuScreenProvider,
      Provider<MapboxSurfaceListener> mapboxSurfaceListenerProvider,
      Provider<AnalyticsController> memberAnalyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    this.carContextProvider = carContextProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.menuScreenProvider = menuScreenProvider;
    this.mapboxSurfaceListenerProvider = mapboxSurfaceListenerProvider;
    this.memberAnalyticsControllerProvider = memberAnalyticsControllerProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  @Override
  public MainScreen get() {
    // menuScreenProvider is passed unresolved, so no MenuScreen, and none of its own dependencies,
    // is built while a MainScreen is created.
    MainScreen instance = newInstance(carContextProvider.get(), analyticsControllerProvider.get(), menuScreenProvider, mapboxSurfaceListenerProvider.get());
    // Field injection must follow construction because the setters need an existing object. The
    // MapScreen setters accept a MainScreen here, which shows that MainScreen is a subtype of
    // MapScreen and that these fields are declared there.
    MapScreen_MembersInjector.injectAnalyticsController(instance, memberAnalyticsControllerProvider.get());
    MapScreen_MembersInjector.injectSettingScreenProvider(instance, settingScreenProvider);
    MapScreen_MembersInjector.injectMapActions(instance, mapActionsProvider.get());
    return instance;
  }

  public static MainScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MenuScreen> menuScreenProvider,
      Provider<MapboxSurfaceListener> mapboxSurfaceListenerProvider,
      Provider<AnalyticsController> memberAnalyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    return new MainScreen_Factory(carContextProvider, analyticsControllerProvider, menuScreenProvider, mapboxSurfaceListenerProvider, memberAnalyticsControllerProvider, settingScreenProvider, mapActionsProvider);
  }

  // This leaves analyticsController, settingScreenProvider and mapActions unset. A caller that
  // uses it directly must apply MainScreen_MembersInjector or the MapScreen setters afterwards.
  public static MainScreen newInstance(CarContext carContext,
      AnalyticsController analyticsController, Provider<MenuScreen> menuScreenProvider,
      MapboxSurfaceListener mapboxSurfaceListener) {
    return new MainScreen(carContext, analyticsController, menuScreenProvider, mapboxSurfaceListener);
  }
}
