/*
 * Fills the injectable fields of a LocationInfoFragment from two providers. injectMembers asks
 * each provider for a value at call time. It first writes the analytics controller through the
 * static setter of SimpleOnboardingFragment_MembersInjector, so the superclass field is set first.
 * It then writes the location request manager through this class's own setter. Both setters assign
 * straight to the fields, so those fields must be reachable from this package.
 */
package com.dalsatix.activities.onboarding.simplePages;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationRequestManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationInfoFragment_MembersInjector implements MembersInjector<LocationInfoFragment> {
  // Queried on every injectMembers call; this class keeps no value of its own.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  public LocationInfoFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationRequestManagerProvider = locationRequestManagerProvider;
  }

  // Static factory with the same argument order as the constructor: analytics first, location
  // second.
  public static MembersInjector<LocationInfoFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider) {
    return new LocationInfoFragment_MembersInjector(analyticsControllerProvider, locationRequestManagerProvider);
  }

  @Override
  public void injectMembers(LocationInfoFragment instance) {
    // The superclass field is set through the superclass's own setter, so the assignment exists
    // only there.
    SimpleOnboardingFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLocationRequestManager(instance, locationRequestManagerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.simplePages.LocationInfoFragment.locationRequestManager")
  public static void injectLocationRequestManager(LocationInfoFragment instance,
      LocationRequestManager locationRequestManager) {
    // Plain field write. The annotation records the full name of the target field.
    instance.locationRequestManager = locationRequestManager;
  }
}
