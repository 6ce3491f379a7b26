/*
 * Sets the app, subscriptionController and analyticsController fields of a DownloadTrackMapAction.
 * injectMembers pulls one value from each stored provider per call and passes it to a static
 * setter that assigns the field. The setters keep no state and can be used on their own. The empty
 * QualifierMetadata means none of these three bindings carries a qualifier, so each is matched by
 * its type alone.
 */
package com.dalsatix.activities.details.actions;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadTrackMapAction_MembersInjector implements MembersInjector<DownloadTrackMapAction> {
  // Each provider is kept instead of a value, so a fresh get() happens on every injection; reuse
  // of one object, if any, comes from how that provider is bound.
  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public DownloadTrackMapAction_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<DownloadTrackMapAction> create(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new DownloadTrackMapAction_MembersInjector(appProvider, subscriptionControllerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(DownloadTrackMapAction instance) {
    // Order only matters on failure: if a later provider throws, app is already assigned on the
    // instance.
    injectApp(instance, appProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.DownloadTrackMapAction.app")
  public static void injectApp(DownloadTrackMapAction instance, MapApplication app) {
    // Direct write with no null check; the field must not be private for this assignment to
    // compile.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.DownloadTrackMapAction.subscriptionController")
  public static void injectSubscriptionController(DownloadTrackMapAction instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.DownloadTrackMapAction.analyticsController")
  public static void injectAnalyticsController(DownloadTrackMapAction instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
