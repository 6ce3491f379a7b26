/*
 * Builds HikeSearchProvider for dependency injection: get creates it through the no-argument
 * constructor, then sets its httpUtils field from the provider through
 * HikeSearchProvider_MembersInjector. The provider is asked for a value again on every get call.
 */
package com.dalsatix.search;

import com.dalsatix.util.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HikeSearchProvider_Factory implements Factory<HikeSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public HikeSearchProvider_Factory(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public HikeSearchProvider get() {
    HikeSearchProvider instance = newInstance();
    HikeSearchProvider_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    return instance;
  }

  public static HikeSearchProvider_Factory create(Provider<HttpUtils> httpUtilsProvider) {
    return new HikeSearchProvider_Factory(httpUtilsProvider);
  }

  public static HikeSearchProvider newInstance() {
    return new HikeSearchProvider();
  }
}
