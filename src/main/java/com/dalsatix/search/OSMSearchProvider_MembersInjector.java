/*
 * Dagger members injector that fills the httpUtils field of an existing OSMSearchProvider: create
 * stores the given provider, and injectMembers asks it for an HttpUtils and hands that to the
 * static injectHttpUtils, which assigns the field.
 */
package com.dalsatix.search;

import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OSMSearchProvider_MembersInjector implements MembersInjector<OSMSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public OSMSearchProvider_MembersInjector(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<OSMSearchProvider> create(Provider<HttpUtils> httpUtilsProvider) {
    return new OSMSearchProvider_MembersInjector(httpUtilsProvider);
  }

  @Override
public void injectMembers(OSMSearchProvider instance) {
    // get() runs on every injection, so whether two OSMSearchProvider instances share one
    // HttpUtils depends on how that binding is scoped.
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.OSMSearchProvider.httpUtils")
  public static void injectHttpUtils(OSMSearchProvider instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
