/*
 * Fills the two injected fields of a CommunityTabFragment with objects taken from Dagger
 * providers. injectMembers pulls one object from each provider and hands it to the matching static
 * setter, which writes the fragment field directly, so those fields cannot be private.
 */
package com.dalsatix.community;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CommunityTabFragment_MembersInjector implements MembersInjector<CommunityTabFragment> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public CommunityTabFragment_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<AppAuthController> appAuthControllerProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
  }

  public static MembersInjector<CommunityTabFragment> create(Provider<HttpUtils> httpUtilsProvider,
      Provider<AppAuthController> appAuthControllerProvider) {
    return new CommunityTabFragment_MembersInjector(httpUtilsProvider, appAuthControllerProvider);
  }

  @Override
  public void injectMembers(CommunityTabFragment instance) {
    // Fields are set in a fixed order, httpUtils first, and each call asks its provider anew, so
    // whether the fragment gets a shared or fresh object depends on how the provider is bound.
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.community.CommunityTabFragment.httpUtils")
  public static void injectHttpUtils(CommunityTabFragment instance, HttpUtils httpUtils) {
    // Plain assignment with no null check; the fragment must not read these fields before
    // injection has run.
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.community.CommunityTabFragment.appAuthController")
  public static void injectAppAuthController(CommunityTabFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }
}
