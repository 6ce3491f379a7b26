/*
 * Injects the sharing-options fragment's analytics controller. injectMembers takes one value from
 * the stored provider and passes it to the static setter, which writes the field directly. The
 * provider is queried only when injectMembers runs, not when this object is created.
 */
package com.dalsatix.activities.sharing;

import com.dalsatix.analytics.AnalyticsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SharingOptionsFragment_MembersInjector implements MembersInjector<SharingOptionsFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public SharingOptionsFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SharingOptionsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new SharingOptionsFragment_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(SharingOptionsFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.sharing.SharingOptionsFragment.analyticsController")
  public static void injectAnalyticsController(SharingOptionsFragment instance,
      AnalyticsController analyticsController) {
    // Because the field is assigned directly, it must be reachable from this package. Calling
    // injectMembers again replaces the existing value.
    instance.analyticsController = analyticsController;
  }
}
