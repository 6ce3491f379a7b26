/*
 * Sets the single httpUtils field of an AutocompleteSearchProvider from a stored HttpUtils
 * provider. The provider is fixed at construction. Each injectMembers call asks it for a value
 * once and writes that value directly into the field, overwriting any earlier one.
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
public final class AutocompleteSearchProvider_MembersInjector implements MembersInjector<AutocompleteSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public AutocompleteSearchProvider_MembersInjector(Provider<HttpUtils> httpUtilsProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<AutocompleteSearchProvider> create(
      Provider<HttpUtils> httpUtilsProvider) {
    return new AutocompleteSearchProvider_MembersInjector(httpUtilsProvider);
  }

  @Override
  public void injectMembers(AutocompleteSearchProvider instance) {
    // A null provider stored at construction fails here with a NullPointerException, not earlier
    // in create.
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.AutocompleteSearchProvider.httpUtils")
  public static void injectHttpUtils(AutocompleteSearchProvider instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
