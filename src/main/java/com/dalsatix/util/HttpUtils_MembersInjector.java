/*
 * Assigns the connectivity manager and the application to an existing HttpUtils by writing its
 * fields directly. HttpUtils_Factory runs this step after construction. injectMembers takes one
 * value from each provider per call, while the static inject methods set a single field from a
 * value the caller already holds.
 */
package com.dalsatix.util;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HttpUtils_MembersInjector implements MembersInjector<HttpUtils> {
  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<Application> applicationProvider;

  public HttpUtils_MembersInjector(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<HttpUtils> create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    return new HttpUtils_MembersInjector(connectivityManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HttpUtils instance) {
    // Calling this again replaces both fields with the providers' current values.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectApp(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.HttpUtils.connectivityManager")
  public static void injectConnectivityManager(HttpUtils instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * The Application set here is separate from the Context given to the HttpUtils constructor.
   */
  @InjectedFieldSignature("com.dalsatix.util.HttpUtils.app")
  public static void injectApp(HttpUtils instance, Application app) {
    instance.app = app;
  }
}
