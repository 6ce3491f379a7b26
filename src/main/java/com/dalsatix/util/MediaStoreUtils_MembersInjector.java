/*
 * Dagger members injector that fills the app and fileUtil fields of an existing MediaStoreUtils.
 * injectMembers takes fresh values from both providers and assigns app first, then fileUtil. The
 * static inject methods do the plain assignment and are also called directly by
 * MediaStoreUtils_Factory. The fields must be reachable from this package for these assignments to
 * compile.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MediaStoreUtils_MembersInjector implements MembersInjector<MediaStoreUtils> {
  public final Provider<MapApplication> appProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MediaStoreUtils_MembersInjector(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.appProvider = appProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MediaStoreUtils> create(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MediaStoreUtils_MembersInjector(appProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MediaStoreUtils instance) {
    injectApp(instance, appProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  /**
   * The annotation names the field that this method writes.
   */
  @InjectedFieldSignature("com.dalsatix.util.MediaStoreUtils.app")
  public static void injectApp(MediaStoreUtils instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.util.MediaStoreUtils.fileUtil")
  public static void injectFileUtil(MediaStoreUtils instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
