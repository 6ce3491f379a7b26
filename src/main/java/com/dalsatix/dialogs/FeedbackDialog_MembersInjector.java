/*
 * Fills FeedbackDialog's analyticsController and app fields from their providers. injectMembers
 * takes one value from each provider and passes it to the matching static setter, which assigns
 * the field directly. Either setter can also be called alone to fill a single field.
 */
package com.dalsatix.dialogs;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedbackDialog_MembersInjector implements MembersInjector<FeedbackDialog> {
  /**
   * Providers are stored rather than values, so each injection asks the graph for an instance at
   * that moment.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public FeedbackDialog_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<FeedbackDialog> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider) {
    return new FeedbackDialog_MembersInjector(analyticsControllerProvider, appProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
    // The analytics controller is set before app. If a provider throws, fields assigned earlier in
    // this sequence stay set and later ones stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.FeedbackDialog.analyticsController")
  public static void injectAnalyticsController(FeedbackDialog instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.FeedbackDialog.app")
  public static void injectApp(FeedbackDialog instance, MapApplication app) {
    instance.app = app;
  }
}
