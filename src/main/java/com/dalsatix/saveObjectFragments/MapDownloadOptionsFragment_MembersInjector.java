/*
 * Holds one provider for each injected field of MapDownloadOptionsFragment and writes their values
 * into an instance. The constructor and create only store the providers, so nothing is resolved
 * until injectMembers. That method then calls get on each provider and assigns the result through
 * the static per-field methods, which write the fragment's fields directly and therefore need
 * access to them from this package.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapDownloadOptionsFragment_MembersInjector implements MembersInjector<MapDownloadOptionsFragment> {
  /**
   * Providers are stored rather than values; whether each get returns a new or shared object
   * depends on the binding, not on this class.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MapDownloadOptionsFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MapDownloadOptionsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    // The same as calling the constructor with the same four providers.
    return new MapDownloadOptionsFragment_MembersInjector(analyticsControllerProvider, appProvider, mapDownloadCreationUtilsProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MapDownloadOptionsFragment instance) {
    // Fields are set in this fixed order; if a provider throws, the fields after it stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMapDownloadCreationUtils(instance, mapDownloadCreationUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  /**
   * The annotation names the target field; the method only assigns and does not check for null.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment.analyticsController")
  public static void injectAnalyticsController(MapDownloadOptionsFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment.app")
  public static void injectApp(MapDownloadOptionsFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment.mapDownloadCreationUtils")
  public static void injectMapDownloadCreationUtils(MapDownloadOptionsFragment instance,
      MapDownloadCreationUtils mapDownloadCreationUtils) {
    instance.mapDownloadCreationUtils = mapDownloadCreationUtils;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment.fileUtil")
  public static void injectFileUtil(MapDownloadOptionsFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
