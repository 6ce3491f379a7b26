/*
 * Writes one field, valhallaJniProvider, on an existing OfflineRouteCalculator.
 * OfflineRouteCalculator_Factory uses the static setter right after construction, and
 * injectMembers does the same from the stored provider.
 */
package com.dalsatix.mapviews.behaviors;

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
    "rawtypes"
})
public final class OfflineRouteCalculator_MembersInjector implements MembersInjector<OfflineRouteCalculator> {
  public final Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider;

  public OfflineRouteCalculator_MembersInjector(
      Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    this.valhallaJniLazyProvider = valhallaJniLazyProvider;
  }

  public static MembersInjector<OfflineRouteCalculator> create(
      Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    return new OfflineRouteCalculator_MembersInjector(valhallaJniLazyProvider);
  }

  @Override
  public void injectMembers(OfflineRouteCalculator instance) {
    injectValhallaJniProvider(instance, valhallaJniLazyProvider.get());
  }

  // Stores the kotlin.Lazy itself, whose value is computed only on first access, so injecting does
  // not create a ValhallaJni. The field must be non-private and visible in this package, and
  // renaming it breaks this assignment.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.OfflineRouteCalculator.valhallaJniProvider")
  public static void injectValhallaJniProvider(OfflineRouteCalculator instance,
      Lazy<ValhallaJni> valhallaJniProvider) {
    instance.valhallaJniProvider = valhallaJniProvider;
  }
}
