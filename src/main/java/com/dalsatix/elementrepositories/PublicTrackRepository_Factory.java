/*
 * Builds a PublicTrackRepository on each get call by running its no-argument constructor and then
 * setting its two injected fields through the static setters of
 * PublicTrackRepository_MembersInjector. The application is handed over wrapped in a caching Lazy,
 * while HttpUtils is resolved at once from its provider.
 */
package com.dalsatix.elementrepositories;

import com.dalsatix.MapApplication;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicTrackRepository_Factory implements Factory<PublicTrackRepository> {
  public final Provider<MapApplication> appProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public PublicTrackRepository_Factory(Provider<MapApplication> appProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.appProvider = appProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public PublicTrackRepository get() {
    // The fields are set only after construction, so the repository's constructor cannot see app
    // or httpUtils.
    PublicTrackRepository instance = newInstance();
    PublicTrackRepository_MembersInjector.injectApp(instance, DoubleCheck.lazy(appProvider));
    PublicTrackRepository_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    return instance;
  }

  public static PublicTrackRepository_Factory create(Provider<MapApplication> appProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new PublicTrackRepository_Factory(appProvider, httpUtilsProvider);
  }

  public static PublicTrackRepository newInstance() {
    return new PublicTrackRepository();
  }
}
