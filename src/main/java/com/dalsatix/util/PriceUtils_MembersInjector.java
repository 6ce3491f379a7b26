/*
 * Dagger members injector for PriceUtils. injectMembers reads a Resources value from its provider
 * and assigns it to the instance's resources field through the static injectResources.
 * PriceUtils_Factory calls that same static method right after it constructs an instance.
 */
package com.dalsatix.util;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PriceUtils_MembersInjector implements MembersInjector<PriceUtils> {
  public final Provider<Resources> resourcesProvider;

  public PriceUtils_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PriceUtils> create(Provider<Resources> resourcesProvider) {
    return new PriceUtils_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(PriceUtils instance) {
    injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.PriceUtils.resources")
  public static void injectResources(PriceUtils instance, Resources resources) {
    instance.resources = resources;
  }
}
