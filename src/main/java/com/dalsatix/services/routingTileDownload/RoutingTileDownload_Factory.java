/*
 * Builds RoutingTileDownload objects from per-call arguments, the bounds and the region, and then
 * fills in their ValhallaJni dependency. get first constructs the object through newInstance and
 * only afterwards injects the Lazy wrapper through RoutingTileDownload_MembersInjector, so the
 * constructor runs before valhallaJniProvider is set.
 */
package com.dalsatix.services.routingTileDownload;

import com.mapbox.maps.CoordinateBounds;
import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutingTileDownload_Factory {
  public final Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider;

  public RoutingTileDownload_Factory(Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    this.valhallaJniLazyProvider = valhallaJniLazyProvider;
  }

  public RoutingTileDownload get(CoordinateBounds coordinateBounds, String region) {
    RoutingTileDownload instance = newInstance(coordinateBounds, region);
    // The raw kotlin.Lazy cast drops the generic type. The provider yields the Lazy itself, and
    // nothing here reads its value.
    RoutingTileDownload_MembersInjector.injectValhallaJniProvider(instance, (kotlin.Lazy) valhallaJniLazyProvider.get());
    return instance;
  }

  public static RoutingTileDownload_Factory create(
      Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    return new RoutingTileDownload_Factory(valhallaJniLazyProvider);
  }

  public static RoutingTileDownload newInstance(CoordinateBounds coordinateBounds, String region) {
    return new RoutingTileDownload(coordinateBounds, region);
  }
}
