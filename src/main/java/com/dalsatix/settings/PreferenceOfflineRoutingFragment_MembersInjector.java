/*
 * Fills the app and downloadController fields of a PreferenceOfflineRoutingFragment from two
 * Dagger providers. The constructor or create stores the providers. injectMembers calls get on
 * each one in turn and hands the value to a static setter, which assigns the field directly. The
 * setters can also be called alone, with no injector instance.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;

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
public final class PreferenceOfflineRoutingFragment_MembersInjector implements MembersInjector<PreferenceOfflineRoutingFragment> {
  public final Provider<MapApplication> appProvider;

  // Supplies the RoutingTileDownloadController stored in the fragment's downloadController field.
  public final Provider<RoutingTileDownloadController> downloadControllerProvider;

  public PreferenceOfflineRoutingFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<RoutingTileDownloadController> downloadControllerProvider) {
    this.appProvider = appProvider;
    this.downloadControllerProvider = downloadControllerProvider;
  }

  public static MembersInjector<PreferenceOfflineRoutingFragment> create(
      Provider<MapApplication> appProvider,
      Provider<RoutingTileDownloadController> downloadControllerProvider) {
    return new PreferenceOfflineRoutingFragment_MembersInjector(appProvider, downloadControllerProvider);
  }

  @Override
  public void injectMembers(PreferenceOfflineRoutingFragment instance) {
    // The app field is set first; if its provider throws, downloadController stays unset.
    injectApp(instance, appProvider.get());
    injectDownloadController(instance, downloadControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceOfflineRoutingFragment.app")
  public static void injectApp(PreferenceOfflineRoutingFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceOfflineRoutingFragment.downloadController")
  public static void injectDownloadController(PreferenceOfflineRoutingFragment instance,
      RoutingTileDownloadController downloadController) {
    instance.downloadController = downloadController;
  }
}
