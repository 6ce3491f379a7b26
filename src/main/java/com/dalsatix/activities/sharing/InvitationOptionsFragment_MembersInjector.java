/*
 * Dagger members injector that sets InvitationOptionsFragment's httpUtils field from a provider.
 */
package com.dalsatix.activities.sharing;

import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InvitationOptionsFragment_MembersInjector implements MembersInjector<InvitationOptionsFragment> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public InvitationOptionsFragment_MembersInjector(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<InvitationOptionsFragment> create(
      Provider<HttpUtils> httpUtilsProvider) {
    return new InvitationOptionsFragment_MembersInjector(httpUtilsProvider);
  }

  @Override
  public void injectMembers(InvitationOptionsFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on the
    // binding's scope, not on this class.
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.InvitationOptionsFragment.httpUtils")
  public static void injectHttpUtils(InvitationOptionsFragment instance, HttpUtils httpUtils) {
    // A direct field write, so the field must stay non-private and visible within this package for
    // this to compile.
    instance.httpUtils = httpUtils;
  }
}
