/*
 * Builds HttpUtils instances for Dagger in two stages. The constructor receives the context, the
 * account controller provider, the auth controller, the cookie jar, the object mapper and the
 * coroutine scope. Afterwards the connectivity manager and the application are assigned through
 * HttpUtils_MembersInjector. get draws from its providers on every call and keeps nothing, so each
 * call yields a new HttpUtils. The qualifier metadata lists the ApplicationContext and
 * AppIoCoroutineScope qualifiers that select some of these bindings.
 */
package com.dalsatix.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.http.SharedCookieJar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.dalsatix.di.AppIoCoroutineScope"})
@ScopeMetadata("javax.inject.Singleton")
public final class HttpUtils_Factory implements Factory<HttpUtils> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<SharedCookieJar> sharedCookieJarProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<Application> applicationProvider;

  public HttpUtils_Factory(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.sharedCookieJarProvider = sharedCookieJarProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpUtils get() {
    // accountControllerProvider is passed as the provider itself rather than through get, so
    // building HttpUtils obtains no AccountController, and when or whether one is fetched is up to
    // HttpUtils. Every other constructor argument is resolved here, once per call.
    HttpUtils instance = newInstance(contextProvider.get(), accountControllerProvider, appAuthControllerProvider.get(), sharedCookieJarProvider.get(), objectMapperProvider.get(), coroutineScopeProvider.get());
    // connectivityManager and app are assigned only after the constructor returns, and neither is
    // passed to it, so the HttpUtils constructor cannot use these two values.
    HttpUtils_MembersInjector.injectConnectivityManager(instance, connectivityManagerProvider.get());
    HttpUtils_MembersInjector.injectApp(instance, applicationProvider.get());
    return instance;
  }

  public static HttpUtils_Factory create(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    return new HttpUtils_Factory(contextProvider, accountControllerProvider, appAuthControllerProvider, sharedCookieJarProvider, objectMapperProvider, coroutineScopeProvider, connectivityManagerProvider, applicationProvider);
  }

  // Matches the constructor's parameters, including the unresolved AccountController provider. The
  // two member-injected fields are not set by this method.
  public static HttpUtils newInstance(Context context,
      Provider<AccountController> accountControllerProvider,
      AppAuthController appAuthController, SharedCookieJar sharedCookieJar,
      ObjectMapper objectMapper, CoroutineScope coroutineScope) {
    return new HttpUtils(context, accountControllerProvider, appAuthController, sharedCookieJar, objectMapper, coroutineScope);
  }
}
