/*
 * Fills the injectable fields of a PhotoDetails fragment from eight providers. injectMembers calls
 * get() once on each, sends the first six values through AbstractBaseDetails_MembersInjector's
 * static setters and the last two through this class's setters, which write
 * PhotoDetails.mapStyleUtils and PhotoDetails.analyticsController directly. PhotoDetails reads
 * mapStyleUtils in addContentToMap and analyticsController in showOnMainMap and showShareOptions,
 * so injection must finish before those run.
 */
package com.dalsatix.activities.details;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhotoDetails_MembersInjector implements MembersInjector<PhotoDetails> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  /**
   * Feeds the mapStyleUtils field that PhotoDetails.addContentToMap uses to build the annotation
   * bitmap.
   */
  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  /**
   * Second AnalyticsController provider, bound to PhotoDetails.analyticsController; the first
   * provider goes to the base-class setter instead.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider2;

  /**
   * Stores the providers only; the two AnalyticsController parameters share a type, so swapping
   * them compiles yet sends each value to the other field.
   */
  public PhotoDetails_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider2) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.analyticsControllerProvider2 = analyticsControllerProvider2;
  }

  /**
   * Forwards its eight arguments in the same order to the constructor.
   */
  public static MembersInjector<PhotoDetails> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider2) {
    return new PhotoDetails_MembersInjector(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, mapStyleUtilsProvider, analyticsControllerProvider2);
  }

  /**
   * Base-class setters run first, then the two own-field setters; a provider that throws leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(PhotoDetails instance) {
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider2.get());
  }

  /**
   * Assigns the field directly with no null check, so PhotoDetails.analyticsController must stay
   * visible to this package.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.PhotoDetails.analyticsController")
  public static void injectAnalyticsController(PhotoDetails instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Same direct assignment for mapStyleUtils; a null value would surface later as a
   * NullPointerException when addContentToMap calls createPointAnnotationBitmap.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.PhotoDetails.mapStyleUtils")
  public static void injectMapStyleUtils(PhotoDetails instance, MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }
}
