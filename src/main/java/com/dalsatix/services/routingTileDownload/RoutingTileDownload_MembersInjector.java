/*
 * Sets the valhallaJniProvider field of an existing RoutingTileDownload to a kotlin.Lazy of
 * ValhallaJni taken from a Provider. RoutingTileDownload_Factory calls the static setter right
 * after construction, while injectMembers serves instances built elsewhere. Both paths store the
 * Lazy wrapper rather than a resolved ValhallaJni.
 */
package com.dalsatix.services.routingTileDownload;

import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutingTileDownload_MembersInjector implements MembersInjector<RoutingTileDownload> {
  public final Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider;

  public RoutingTileDownload_MembersInjector(Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    this.valhallaJniLazyProvider = valhallaJniLazyProvider;
  }

  public static MembersInjector<RoutingTileDownload> create(
      Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    return new RoutingTileDownload_MembersInjector(valhallaJniLazyProvider);
  }

  @Override
  public void injectMembers(RoutingTileDownload instance) {
    // The provider is queried on each call, and the Lazy it returns is stored without being read.
    injectValhallaJniProvider(instance, valhallaJniLazyProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownload.valhallaJniProvider")
  public static void injectValhallaJniProvider(RoutingTileDownload instance,
      kotlin.Lazy<ValhallaJni> valhallaJniProvider) {
    // A direct field write, so the field must be reachable from this package; repeated calls
    // overwrite it.
    instance.valhallaJniProvider = valhallaJniProvider;
  }
}
