/*
 * Sets ValhallaMapTileDownloader's three dependency fields from providers held since construction.
 * Each injectMembers call asks every provider for a value again and writes it to the target, in
 * the order JNI wrapper, HTTP helper, file helper. Each static inject method writes one field
 * directly and can be called without an injector instance.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@DaggerGenerated
@QualifierMetadata
public final class ValhallaMapTileDownloader_MembersInjector implements MembersInjector<ValhallaMapTileDownloader> {
  /**
   * Yields a kotlin Lazy wrapper, so injection stores the Lazy itself and never reads its value
   * here.
   */
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public ValhallaMapTileDownloader_MembersInjector(Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<FileUtil> fileUtilProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Equivalent to the constructor, taking the three providers in the same order.
   */
  public static MembersInjector<ValhallaMapTileDownloader> create(
      Provider<Lazy<ValhallaJni>> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new ValhallaMapTileDownloader_MembersInjector(valhallaJniProvider, httpUtilsProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(ValhallaMapTileDownloader instance) {
    // There are no null checks: whatever a provider returns, null included, is stored as it is.
    injectValhallaJniProvider(instance, valhallaJniProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader.valhallaJniProvider")
  public static void injectValhallaJniProvider(ValhallaMapTileDownloader instance,
      Lazy<ValhallaJni> valhallaJniProvider) {
    // Overwrites the field on every call, so injecting the same instance twice replaces the
    // earlier Lazy.
    instance.valhallaJniProvider = valhallaJniProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader.httpUtils")
  public static void injectHttpUtils(ValhallaMapTileDownloader instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader.fileUtil")
  public static void injectFileUtil(ValhallaMapTileDownloader instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
