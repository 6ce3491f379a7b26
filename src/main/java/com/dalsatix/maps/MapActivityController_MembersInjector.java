/*
 * Copies an application object and a file helper into a MapActivityController that has already
 * been built. Callers create the injector with `create` or the constructor, then call
 * `injectMembers` on each controller. That call pulls one value from each stored provider. The
 * static setters can also write one field alone.
 */
package com.dalsatix.maps;

import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills MapActivityController's app and fileUtil fields after the object exists. The fields are
 * assigned directly from this class, so they must stay visible within com.dalsatix.maps.
 */
@DaggerGenerated
@QualifierMetadata
public final class MapActivityController_MembersInjector implements MembersInjector<MapActivityController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MapActivityController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.appProvider = appProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MapActivityController> create(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MapActivityController_MembersInjector(appProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MapActivityController instance) {
    // Providers are asked afresh on every `injectMembers` call, app first; if `appProvider.get()`
    // throws, neither field is written.
    injectApp(instance, appProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapActivityController.app")
  public static void injectApp(MapActivityController instance, MapApplication app) {
    // Plain assignment: any earlier value is overwritten, and a null argument is stored as is.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapActivityController.fileUtil")
  public static void injectFileUtil(MapActivityController instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
