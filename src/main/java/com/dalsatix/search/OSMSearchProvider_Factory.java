/*
 * Builds OSMSearchProvider for dependency injection: get creates it through the no-argument
 * constructor, which also schedules the icon map fill, then sets httpUtils through
 * OSMSearchProvider_MembersInjector. The provider is asked again on every get.
 */
package com.dalsatix.search;

import com.dalsatix.util.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OSMSearchProvider_Factory implements Factory<OSMSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public OSMSearchProvider_Factory(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public OSMSearchProvider get() {
    OSMSearchProvider instance = newInstance();
    OSMSearchProvider_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    return instance;
  }

  public static OSMSearchProvider_Factory create(Provider<HttpUtils> httpUtilsProvider) {
    return new OSMSearchProvider_Factory(httpUtilsProvider);
  }

  public static OSMSearchProvider newInstance() {
    return new OSMSearchProvider();
  }
}
