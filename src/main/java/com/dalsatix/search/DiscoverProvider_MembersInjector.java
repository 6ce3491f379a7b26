/*
 * Works like the autocomplete injector but targets DiscoverProvider. It holds one HttpUtils
 * provider, and each injectMembers call fetches from it once and assigns the result to the
 * httpUtils field.
 */
package com.dalsatix.search;

import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverProvider_MembersInjector implements MembersInjector<DiscoverProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public DiscoverProvider_MembersInjector(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<DiscoverProvider> create(
      Provider<HttpUtils> httpUtilsProvider) {
    return new DiscoverProvider_MembersInjector(httpUtilsProvider);
  }

  @Override
  public void injectMembers(DiscoverProvider instance) {
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.DiscoverProvider.httpUtils")
  public static void injectHttpUtils(DiscoverProvider instance, HttpUtils httpUtils) {
    // This is a plain assignment with no null check, so the static method can also be used alone
    // to swap in a different HttpUtils.
    instance.httpUtils = httpUtils;
  }
}
