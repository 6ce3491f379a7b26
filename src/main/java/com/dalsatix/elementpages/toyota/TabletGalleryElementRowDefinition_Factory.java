/*
 * Builds TabletGalleryElementRowDefinition objects for Dagger from a single Provider of the
 * analytics controller. get resolves that Provider and passes the value to newInstance, which
 * calls the constructor.
 */
package com.dalsatix.elementpages.toyota;

import com.dalsatix.analytics.AnalyticsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabletGalleryElementRowDefinition_Factory implements Factory<TabletGalleryElementRowDefinition> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public TabletGalleryElementRowDefinition_Factory(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public TabletGalleryElementRowDefinition get() {
    // Nothing is cached here; each call resolves the Provider again and constructs a new object.
    return newInstance(analyticsControllerProvider.get());
  }

  public static TabletGalleryElementRowDefinition_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new TabletGalleryElementRowDefinition_Factory(analyticsControllerProvider);
  }

  /**
   * Usable without a factory when an analytics controller is already at hand.
   */
  public static TabletGalleryElementRowDefinition newInstance(
      AnalyticsController analyticsController) {
    return new TabletGalleryElementRowDefinition(analyticsController);
  }
}
