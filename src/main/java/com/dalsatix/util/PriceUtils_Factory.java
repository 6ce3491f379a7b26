/*
 * Dagger factory for PriceUtils. get() creates the object with its no-argument constructor, then
 * sets its resources field from the provider through PriceUtils_MembersInjector. A new instance is
 * returned per call, and the Singleton scope is only metadata.
 */
package com.dalsatix.util;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PriceUtils_Factory implements Factory<PriceUtils> {
  public final Provider<Resources> resourcesProvider;

  public PriceUtils_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PriceUtils get() {
    PriceUtils instance = newInstance();
    PriceUtils_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static PriceUtils_Factory create(Provider<Resources> resourcesProvider) {
    return new PriceUtils_Factory(resourcesProvider);
  }

  public static PriceUtils newInstance() {
    return new PriceUtils();
  }
}
