/*
 * Dagger factory that builds a ValhallaMapTileDownloader with its no-argument constructor and then
 * sets its three dependencies through ValhallaMapTileDownloader_MembersInjector. Each get()
 * returns a new downloader and asks every provider once.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValhallaMapTileDownloader_Factory implements Factory<ValhallaMapTileDownloader> {
  // This provider yields a kotlin Lazy wrapper, so the downloader receives the wrapper rather than
  // a ValhallaJni object and reads its value itself.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public ValhallaMapTileDownloader_Factory(Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<FileUtil> fileUtilProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ValhallaMapTileDownloader get() {
    ValhallaMapTileDownloader instance = newInstance();
    ValhallaMapTileDownloader_MembersInjector.injectValhallaJniProvider(instance, valhallaJniProvider.get());
    ValhallaMapTileDownloader_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    ValhallaMapTileDownloader_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static ValhallaMapTileDownloader_Factory create(
      Provider<Lazy<ValhallaJni>> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new ValhallaMapTileDownloader_Factory(valhallaJniProvider, httpUtilsProvider, fileUtilProvider);
  }

  // Builds the downloader without dependencies; get() supplies them afterwards.
  public static ValhallaMapTileDownloader newInstance() {
    return new ValhallaMapTileDownloader();
  }
}
