/*
 * Fills HikeSearchProvider's injected httpUtils field after construction. injectMembers asks the
 * stored provider for a value on each call. injectHttpUtils writes the given value straight into
 * the public field and is also called by the factory; its annotation names the field it writes.
 */
package com.dalsatix.search;

import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HikeSearchProvider_MembersInjector implements MembersInjector<HikeSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public HikeSearchProvider_MembersInjector(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<HikeSearchProvider> create(Provider<HttpUtils> httpUtilsProvider) {
    return new HikeSearchProvider_MembersInjector(httpUtilsProvider);
  }

  @Override
  public void injectMembers(HikeSearchProvider instance) {
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchProvider.httpUtils")
  public static void injectHttpUtils(HikeSearchProvider instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
