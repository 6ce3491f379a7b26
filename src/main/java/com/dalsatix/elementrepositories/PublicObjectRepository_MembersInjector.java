/*
 * Fills the two injectable fields of a PublicObjectRepository that already exists. The application
 * arrives wrapped in a Lazy, while the HTTP helper is resolved at once. The static setters write
 * the fields directly, so those fields must be visible from this package.
 */
package com.dalsatix.elementrepositories;

import com.dalsatix.MapApplication;
import com.dalsatix.util.HttpUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PublicObjectRepository_MembersInjector implements MembersInjector<PublicObjectRepository> {
  public final Provider<MapApplication> appProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public PublicObjectRepository_MembersInjector(Provider<MapApplication> appProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.appProvider = appProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<PublicObjectRepository> create(
      Provider<MapApplication> appProvider, Provider<HttpUtils> httpUtilsProvider) {
    return new PublicObjectRepository_MembersInjector(appProvider, httpUtilsProvider);
  }

  @Override
  public void injectMembers(PublicObjectRepository instance) {
    // DoubleCheck.lazy holds off on appProvider.get() until the repository first calls get() on
    // the Lazy. After that it returns the same instance every time, so the repository never sees
    // two different MapApplication objects.
    injectApp(instance, DoubleCheck.lazy(appProvider));
    // Unlike the application, the HTTP helper is fetched right away, once for each injectMembers
    // call.
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementrepositories.PublicObjectRepository.app")
  public static void injectApp(PublicObjectRepository instance, Lazy<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementrepositories.PublicObjectRepository.httpUtils")
  public static void injectHttpUtils(PublicObjectRepository instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
