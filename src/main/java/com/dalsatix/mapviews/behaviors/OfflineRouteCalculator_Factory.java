/*
 * Builds OfflineRouteCalculator in two steps. newInstance runs the no-argument constructor, then
 * get writes a Lazy<ValhallaJni> into its valhallaJniProvider field through
 * OfflineRouteCalculator_MembersInjector. Each get returns a new calculator.
 */
package com.dalsatix.mapviews.behaviors;

import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRouteCalculator_Factory implements Factory<OfflineRouteCalculator> {
  public final Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider;

  public OfflineRouteCalculator_Factory(Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    this.valhallaJniLazyProvider = valhallaJniLazyProvider;
  }

  @Override
  public OfflineRouteCalculator get() {
    // The field is set only after the constructor returns, so the constructor cannot use
    // valhallaJniProvider. The Lazy itself is stored, not its value, so no ValhallaJni is obtained
    // until the calculator reads it.
    OfflineRouteCalculator instance = newInstance();
    OfflineRouteCalculator_MembersInjector.injectValhallaJniProvider(instance, valhallaJniLazyProvider.get());
    return instance;
  }

  public static OfflineRouteCalculator_Factory create(
      Provider<Lazy<ValhallaJni>> valhallaJniLazyProvider) {
    return new OfflineRouteCalculator_Factory(valhallaJniLazyProvider);
  }

  public static OfflineRouteCalculator newInstance() {
    return new OfflineRouteCalculator();
  }
}
