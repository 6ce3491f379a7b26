/*
 * Sets the nine injected fields of a MapFragment: analytics, the application object, the route
 * tutorial and settings controllers, the settings keys, and four map helpers for annotations,
 * style, gestures and the camera. The constructor and the static create both take one provider per
 * field in the same order and keep them in final fields. injectMembers asks each provider for a
 * value and passes it to a matching public static setter, which writes straight into the
 * fragment's field. The setters hold no state, so a single field can be set alone with a value
 * already in hand.
 */
package com.dalsatix.mapviews;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.tutorials.RouteTutorialController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Providers are kept rather than values, so nothing is obtained until injectMembers runs, and
   * each call to injectMembers asks every provider again.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  /**
   * Stores the nine providers without calling any of them, so building the injector obtains no
   * values.
   */
  public MapFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
  }

  /**
   * Static factory used in place of the constructor; it returns the interface type, so callers
   * depend only on MembersInjector<MapFragment>.
   */
  public static MembersInjector<MapFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider) {
    return new MapFragment_MembersInjector(analyticsControllerProvider, appProvider, routeTutorialControllerProvider, settingsControllerProvider, settingsKeysProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider);
  }

  /**
   * Fields are filled in a fixed order, analytics first and camera last; if a provider throws, the
   * fields after it stay unset while the ones before keep their new values.
   */
  @Override
  public void injectMembers(MapFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    injectMapCamera(instance, mapCameraProvider.get());
  }

  /**
   * Writes the analytics controller straight into the fragment's field, which must be reachable
   * from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.analyticsController")
  public static void injectAnalyticsController(MapFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.app")
  public static void injectApp(MapFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.routeTutorialController")
  public static void injectRouteTutorialController(MapFragment instance,
      RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.settingsController")
  public static void injectSettingsController(MapFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.settingsKeys")
  public static void injectSettingsKeys(MapFragment instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * The parameter is named after the plugin type, but the value lands in the fragment's
   * annotationPlugin field.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(MapFragment instance,
      CustomAnnotationPlugin customAnnotationPlugin) {
    instance.annotationPlugin = customAnnotationPlugin;
  }

  /**
   * Stores the global style manager in the fragment's styleManager field.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.globalStyleManager")
  public static void injectGlobalStyleManager(MapFragment instance,
      GlobalStyleManager globalStyleManager) {
    instance.styleManager = globalStyleManager;
  }

  /**
   * Stores the gesture plugin in the fragment's gesturePlugin field; like the other setters, it
   * overwrites any earlier value without checks.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.customGesturePlugin")
  public static void injectCustomGesturePlugin(MapFragment instance,
      CustomGesturePlugin customGesturePlugin) {
    instance.gesturePlugin = customGesturePlugin;
  }

  /**
   * Last setter called by injectMembers, so the camera is the final field set on a successful run.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragment.mapCamera")
  public static void injectMapCamera(MapFragment instance, MapCamera mapCamera) {
    instance.mapCamera = mapCamera;
  }
}
