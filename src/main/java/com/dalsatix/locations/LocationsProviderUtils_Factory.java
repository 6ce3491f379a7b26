/*
 * Dagger factory that builds the LocationsProviderUtils. get resolves the analytics controller and
 * the application Context right away but forwards the three notification providers unresolved.
 * LocationsProviderUtils therefore receives Provider objects and obtains a notification only when
 * it calls get on them. newInstance mirrors this mix of values and providers, and create only
 * stores the five providers.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.notifications.MapSourceUpdateNotification;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification;
import com.dalsatix.notifications.TestLocalNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope lets the component cache one LocationsProviderUtils. The ApplicationContext
 * qualifier binds contextProvider to the application Context, which outlives any activity and so
 * matches a long-lived object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationsProviderUtils_Factory implements Factory<LocationsProviderUtils> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Kept as a provider and passed through as is; calling get on it here would build the
   * notification eagerly each time a LocationsProviderUtils is created.
   */
  public final Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider;

  public final Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider;

  public final Provider<TestLocalNotification> testLocalNotificationProvider;

  public final Provider<Context> contextProvider;

  public LocationsProviderUtils_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<TestLocalNotification> testLocalNotificationProvider,
      Provider<Context> contextProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
    this.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
    this.testLocalNotificationProvider = testLocalNotificationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationsProviderUtils get() {
    // Only the first and last providers are resolved here; the middle three are handed over as
    // they are, so the notification dependencies stay lazy.
    return newInstance(analyticsControllerProvider.get(), mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, testLocalNotificationProvider, contextProvider.get());
  }

  public static LocationsProviderUtils_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<TestLocalNotification> testLocalNotificationProvider,
      Provider<Context> contextProvider) {
    return new LocationsProviderUtils_Factory(analyticsControllerProvider, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, testLocalNotificationProvider, contextProvider);
  }

  /**
   * Takes values at both ends and providers in the middle, so code that builds the object by hand
   * must pass the same mix in this order.
   */
  public static LocationsProviderUtils newInstance(AnalyticsController analyticsController,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<TestLocalNotification> testLocalNotificationProvider, Context ctx) {
    return new LocationsProviderUtils(analyticsController, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, testLocalNotificationProvider, ctx);
  }
}
