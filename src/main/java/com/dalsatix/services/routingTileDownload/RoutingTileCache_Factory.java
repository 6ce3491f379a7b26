/*
 * Supplies RoutingTileCache to Dagger, handing it a kotlin Lazy that wraps ValhallaJni and a
 * coroutine scope bound under the AppIoCoroutineScope qualifier named on the class. get asks both
 * providers once per call and delegates to newInstance, which only calls the constructor.
 */
package com.dalsatix.services.routingTileDownload;

import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileCache_Factory implements Factory<RoutingTileCache> {
  // The cache receives a Lazy handle rather than the ValhallaJni object itself; reading the value
  // is left to RoutingTileCache.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  // Supplies the scope bound under the AppIoCoroutineScope qualifier listed in the class metadata.
  public final Provider<CoroutineScope> ioScopeProvider;

  public RoutingTileCache_Factory(Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public RoutingTileCache get() {
    return newInstance(valhallaJniProvider.get(), ioScopeProvider.get());
  }

  public static RoutingTileCache_Factory create(Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new RoutingTileCache_Factory(valhallaJniProvider, ioScopeProvider);
  }

  public static RoutingTileCache newInstance(Lazy<ValhallaJni> valhallaJni,
      CoroutineScope ioScope) {
    return new RoutingTileCache(valhallaJni, ioScope);
  }
}
