/*
 * Fills the four injected fields of a SaveObjectFragment that already exists. injectMembers
 * resolves each stored provider once and hands the value to a static inject method that assigns
 * one field directly. SaveObjectFragment_Factory calls the same static methods after constructing
 * a fragment, so both routes set the fields the same way. Each InjectedFieldSignature annotation
 * names the exact field its method writes.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SaveObjectFragment_MembersInjector implements MembersInjector<SaveObjectFragment> {
  /**
   * Providers are stored at construction and queried only inside injectMembers, so building this
   * injector resolves nothing.
   */
  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public SaveObjectFragment_MembersInjector(
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<SaveObjectFragment> create(
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    return new SaveObjectFragment_MembersInjector(activitiesControllerProvider, analyticsControllerProvider, subscriptionControllerProvider, mapDownloadCreationUtilsProvider);
  }

  @Override
  public void injectMembers(SaveObjectFragment instance) {
    // Each provider is called exactly once per injectMembers call. Calling injectMembers again on
    // the same fragment replaces all four fields with newly provided values.
    injectActivitiesController(instance, activitiesControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMapDownloadCreationUtils(instance, mapDownloadCreationUtilsProvider.get());
  }

  /**
   * Assigns the reference as passed, with no null check, to the fragment's activitiesController
   * field.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.SaveObjectFragment.activitiesController")
  public static void injectActivitiesController(SaveObjectFragment instance,
      ActivitiesController activitiesController) {
    instance.activitiesController = activitiesController;
  }

  /**
   * Uses the same direct assignment for the analytics controller; an earlier value is overwritten.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.SaveObjectFragment.analyticsController")
  public static void injectAnalyticsController(SaveObjectFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Uses the same direct assignment for the subscription controller; the annotation string must
   * name the field this method sets.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.SaveObjectFragment.subscriptionController")
  public static void injectSubscriptionController(SaveObjectFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  /**
   * This is the last field written by both injectMembers and SaveObjectFragment_Factory.get, after
   * the three controllers.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.SaveObjectFragment.mapDownloadCreationUtils")
  public static void injectMapDownloadCreationUtils(SaveObjectFragment instance,
      MapDownloadCreationUtils mapDownloadCreationUtils) {
    instance.mapDownloadCreationUtils = mapDownloadCreationUtils;
  }
}
