/*
 * Dagger factory for MediaStoreUtils, which uses field injection. get() creates the object with
 * its no-argument constructor, then sets its app and fileUtil fields through
 * MediaStoreUtils_MembersInjector. Each call returns a new instance.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MediaStoreUtils_Factory implements Factory<MediaStoreUtils> {
  public final Provider<MapApplication> appProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MediaStoreUtils_Factory(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.appProvider = appProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MediaStoreUtils get() {
    // The fields are filled after construction, so the constructor cannot use app or fileUtil.
    MediaStoreUtils instance = newInstance();
    MediaStoreUtils_MembersInjector.injectApp(instance, appProvider.get());
    MediaStoreUtils_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static MediaStoreUtils_Factory create(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MediaStoreUtils_Factory(appProvider, fileUtilProvider);
  }

  public static MediaStoreUtils newInstance() {
    return new MediaStoreUtils();
  }
}
