/*
 * Fills the two injected fields of UserAccessOptionsFragment, httpUtils and objectMapper, from
 * Dagger providers. The instance method pulls one value from each provider per call and writes it
 * through the static setters. Those setters can also be called on their own to set a single field.
 */
package com.dalsatix.activities.sharing;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserAccessOptionsFragment_MembersInjector implements MembersInjector<UserAccessOptionsFragment> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public UserAccessOptionsFragment_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<UserAccessOptionsFragment> create(
      Provider<HttpUtils> httpUtilsProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new UserAccessOptionsFragment_MembersInjector(httpUtilsProvider, objectMapperProvider);
  }

  // Sets httpUtils before objectMapper and asks each provider afresh on every call. Whether the
  // same objects come back depends on how the providers are scoped.
  @Override
  public void injectMembers(UserAccessOptionsFragment instance) {
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  // Writes the field directly, so the field must stay visible within this package. The annotation
  // string names the field, so both must change together if it is renamed.
  @InjectedFieldSignature("com.dalsatix.activities.sharing.UserAccessOptionsFragment.httpUtils")
  public static void injectHttpUtils(UserAccessOptionsFragment instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.UserAccessOptionsFragment.objectMapper")
  public static void injectObjectMapper(UserAccessOptionsFragment instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
