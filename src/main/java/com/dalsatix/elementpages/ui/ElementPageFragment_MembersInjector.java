/*
 * Fills three injected fields of an ElementPageFragment: the analytics controller, the application
 * object and the main map provider. create stores the three Providers. injectMembers resolves each
 * Provider once per call and hands the value to a static setter that assigns the fragment's field
 * directly, so those fields cannot be private. Until injectMembers runs, the three fields hold
 * whatever the fragment itself gave them.
 */
package com.dalsatix.elementpages.ui;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ElementPageFragment_MembersInjector implements MembersInjector<ElementPageFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public ElementPageFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<MainMapProvider> mainMapProviderProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
  }

  public static MembersInjector<ElementPageFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<MainMapProvider> mainMapProviderProvider) {
    return new ElementPageFragment_MembersInjector(analyticsControllerProvider, appProvider, mainMapProviderProvider);
  }

  @Override
  public void injectMembers(ElementPageFragment instance) {
    // Fields are set in a fixed order: analytics controller, then app, then map provider. Each
    // Provider is asked again on every injection, so two fragments share a value only if its
    // Provider returns the same one.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The static form lets other code
   * inject one field without running the whole injector.
   */
  @InjectedFieldSignature("com.dalsatix.elementpages.ui.ElementPageFragment.analyticsController")
  public static void injectAnalyticsController(ElementPageFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.ui.ElementPageFragment.app")
  public static void injectApp(ElementPageFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.ui.ElementPageFragment.mainMapProvider")
  public static void injectMainMapProvider(ElementPageFragment instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }
}
