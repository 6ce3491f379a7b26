/*
 * Builds LorriRexNetworkRepository from five dependencies. Each get call pulls one value from
 * every provider and passes them to newInstance, which calls the repository constructor. The
 * singleton scope metadata marks the repository as one instance per container, but that caching
 * happens outside this factory: each get here constructs a new repository.
 */
package com.dalsatix.activities.lorrirex;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
public final class LorriRexNetworkRepository_Factory implements Factory<LorriRexNetworkRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  // The qualifier list names AppIoCoroutineScope and IoDispatcher, which line up with the
  // CoroutineScope and CoroutineDispatcher parameters. Each provider must therefore supply the
  // qualified binding, not another scope or dispatcher.
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public LorriRexNetworkRepository_Factory(Provider<Context> contextProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LorriRexNetworkRepository get() {
    return newInstance(contextProvider.get(), httpUtilsProvider.get(), objectMapperProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static LorriRexNetworkRepository_Factory create(Provider<Context> contextProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LorriRexNetworkRepository_Factory(contextProvider, httpUtilsProvider, objectMapperProvider, scopeProvider, dispatcherProvider);
  }

  // Builds a repository from values already in hand, skipping the providers. The argument order
  // mirrors the constructor.
  public static LorriRexNetworkRepository newInstance(Context context, HttpUtils httpUtils,
      ObjectMapper objectMapper, CoroutineScope scope, CoroutineDispatcher dispatcher) {
    return new LorriRexNetworkRepository(context, httpUtils, objectMapper, scope, dispatcher);
  }
}
