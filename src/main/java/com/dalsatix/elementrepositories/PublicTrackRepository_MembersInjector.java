/*
 * Sets the two injected fields of an existing PublicTrackRepository, either through injectMembers
 * with the stored providers or through the static setters that PublicTrackRepository_Factory calls
 * directly. The app field receives a Lazy rather than the application itself, so appProvider is
 * not consulted until that Lazy is first read.
 */
package com.dalsatix.elementrepositories;

import com.dalsatix.MapApplication;
import com.dalsatix.util.HttpUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicTrackRepository_MembersInjector implements MembersInjector<PublicTrackRepository> {
  public final Provider<MapApplication> appProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public PublicTrackRepository_MembersInjector(Provider<MapApplication> appProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.appProvider = appProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<PublicTrackRepository> create(Provider<MapApplication> appProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new PublicTrackRepository_MembersInjector(appProvider, httpUtilsProvider);
  }

  @Override
  public void injectMembers(PublicTrackRepository instance) {
    // DoubleCheck.lazy caches the first value it gets from appProvider, so repeated reads of the
    // Lazy held in the field return the same application object.
    injectApp(instance, DoubleCheck.lazy(appProvider));
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementrepositories.PublicTrackRepository.app")
  public static void injectApp(PublicTrackRepository instance, Lazy<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementrepositories.PublicTrackRepository.httpUtils")
  public static void injectHttpUtils(PublicTrackRepository instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
