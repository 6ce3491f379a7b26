/*
 * Builds a SponsoredRouteInteractionHandler from a SponsoredRoutesFeature and a Context. get takes
 * one value from each provider and passes them to newInstance, which calls the constructor. create
 * wraps the two providers in a new factory. The scope metadata records activity scope, and the
 * qualifier metadata marks the Context as the application context.
 */
package com.dalsatix.mapbox.mapstyles;

import android.content.Context;

import com.dalsatix.settings.SponsoredRoutesFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SponsoredRouteInteractionHandler_Factory implements Factory<SponsoredRouteInteractionHandler> {
  public final Provider<SponsoredRoutesFeature> featureProvider;

  /**
   * Must be bound to the application-context qualifier named in the annotation above.
   */
  public final Provider<Context> contextProvider;

  public SponsoredRouteInteractionHandler_Factory(
      Provider<SponsoredRoutesFeature> featureProvider, Provider<Context> contextProvider) {
    this.featureProvider = featureProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SponsoredRouteInteractionHandler get() {
    // The factory itself caches nothing; keeping one handler per activity is left to the
    // activity-scoped component.
    return newInstance(featureProvider.get(), contextProvider.get());
  }

  public static SponsoredRouteInteractionHandler_Factory create(
      Provider<SponsoredRoutesFeature> featureProvider, Provider<Context> contextProvider) {
    return new SponsoredRouteInteractionHandler_Factory(featureProvider, contextProvider);
  }

  public static SponsoredRouteInteractionHandler newInstance(SponsoredRoutesFeature feature,
      Context context) {
    return new SponsoredRouteInteractionHandler(feature, context);
  }
}
