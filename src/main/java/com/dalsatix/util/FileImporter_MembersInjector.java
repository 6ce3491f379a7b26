/*
 * Dagger members injector for FileImporter. It holds one Provider per injectable field and writes
 * each field directly, either all at once through injectMembers on an already built instance, or
 * one at a time through the static setters that FileImporter_Factory calls. Because the writes are
 * direct, those fields must stay visible to this package. The qualifier metadata records that the
 * coroutine scope is the AppMainCoroutineScope binding.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileImporter_MembersInjector implements MembersInjector<FileImporter> {
  // Providers are read only inside injectMembers, each once per call.
  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public FileImporter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
    this.missingElevationLookupControllerProvider = missingElevationLookupControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  public static MembersInjector<FileImporter> create(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    // Each call returns a new injector over the given providers.
    return new FileImporter_MembersInjector(appProvider, subscriptionControllerProvider, downloadStatusControllerProvider, missingElevationLookupControllerProvider, tileUtilProvider, mainCoroutineScopeProvider);
  }

  // Each static setter assigns one field and overwrites any earlier value; InjectedFieldSignature
  // names the field it targets.
  @InjectedFieldSignature("com.dalsatix.util.FileImporter.app")
  public static void injectApp(FileImporter instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.util.FileImporter.subscriptionController")
  public static void injectSubscriptionController(FileImporter instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.util.FileImporter.downloadStatusController")
  public static void injectDownloadStatusController(FileImporter instance,
      DownloadStatusController downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }

  @InjectedFieldSignature("com.dalsatix.util.FileImporter.missingElevationLookupController")
  public static void injectMissingElevationLookupController(FileImporter instance,
      MissingElevationLookupController missingElevationLookupController) {
    instance.missingElevationLookupController = missingElevationLookupController;
  }

  @InjectedFieldSignature("com.dalsatix.util.FileImporter.tileUtil")
  public static void injectTileUtil(FileImporter instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  // The qualifier marks this as the scope bound under AppMainCoroutineScope, not an unqualified
  // CoroutineScope.
  @AppMainCoroutineScope
  @InjectedFieldSignature("com.dalsatix.util.FileImporter.mainCoroutineScope")
  public static void injectMainCoroutineScope(FileImporter instance,
      CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }

  @Override
  public void injectMembers(FileImporter instance) {
    // Runs the same six assignments as FileImporter_Factory.get in the same order, so injecting an
    // instance twice replaces every field with what the providers return the second time.
    injectApp(instance, appProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectDownloadStatusController(instance, downloadStatusControllerProvider.get());
    injectMissingElevationLookupController(instance, missingElevationLookupControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
    injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
  }
}
