/*
 * Fills the locationsProviderUtils field of an existing TestLocalNotification from a stored
 * provider. injectMembers fetches a value on each call and passes it to the static setter.
 * TestLocalNotification_Factory also calls that setter directly, right after it constructs an
 * instance.
 */
package com.dalsatix.notifications;

import com.dalsatix.locations.LocationsProviderUtils;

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
public final class TestLocalNotification_MembersInjector implements MembersInjector<TestLocalNotification> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public TestLocalNotification_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  public static MembersInjector<TestLocalNotification> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new TestLocalNotification_MembersInjector(locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(TestLocalNotification instance) {
    // The provider is asked on every call, so injecting the same object twice can store a
    // different value the second time.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.notifications.TestLocalNotification.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TestLocalNotification instance,
      LocationsProviderUtils locationsProviderUtils) {
    // A plain assignment that overwrites any earlier value. The field must be visible from this
    // package.
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
