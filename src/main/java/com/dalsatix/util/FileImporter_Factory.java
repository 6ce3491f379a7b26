/*
 * Dagger factory that builds a FileImporter by field injection. get() constructs it with the
 * no-arg constructor, then sets its six dependencies through FileImporter_MembersInjector's static
 * setters, taking each from its Provider. create() wires the providers, while newInstance() alone
 * returns an object with none of those fields set.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileImporter_Factory implements Factory<FileImporter> {
  // One provider per injected field, kept for the factory's lifetime; each is asked once per
  // FileImporter built, so every instance gets whatever its provider returns at that call.
  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  public FileImporter_Factory(Provider<MapApplication> appProvider,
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

  @Override
  public FileImporter get() {
    // Fields are set only after construction, so FileImporter's constructor cannot use any of
    // them.
    FileImporter instance = newInstance();
    FileImporter_MembersInjector.injectApp(instance, appProvider.get());
    FileImporter_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    FileImporter_MembersInjector.injectDownloadStatusController(instance, downloadStatusControllerProvider.get());
    FileImporter_MembersInjector.injectMissingElevationLookupController(instance, missingElevationLookupControllerProvider.get());
    FileImporter_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    // The order matches FileImporter_MembersInjector.injectMembers.
    FileImporter_MembersInjector.injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
    return instance;
  }

  public static FileImporter_Factory create(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    return new FileImporter_Factory(appProvider, subscriptionControllerProvider, downloadStatusControllerProvider, missingElevationLookupControllerProvider, tileUtilProvider, mainCoroutineScopeProvider);
  }

  // Returns an uninjected instance whose six dependency fields keep their defaults until the
  // injector sets them.
  public static FileImporter newInstance() {
    return new FileImporter();
  }
}
