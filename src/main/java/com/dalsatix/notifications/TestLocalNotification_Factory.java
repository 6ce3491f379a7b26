/*
 * Builds TestLocalNotification objects. get() creates each one with the no-argument constructor,
 * then fills its locationsProviderUtils field through the members injector's static setter. Each
 * call returns a new instance.
 */
package com.dalsatix.notifications;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestLocalNotification_Factory implements Factory<TestLocalNotification> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public TestLocalNotification_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  @Override
  public TestLocalNotification get() {
    TestLocalNotification instance = newInstance();
    // Field injection runs after construction, so the constructor runs before
    // locationsProviderUtils is set.
    TestLocalNotification_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    return instance;
  }

  public static TestLocalNotification_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new TestLocalNotification_Factory(locationsProviderUtilsProvider);
  }

  // Returns a bare instance with no fields injected. Only get() adds the dependency.
  public static TestLocalNotification newInstance() {
    return new TestLocalNotification();
  }
}
