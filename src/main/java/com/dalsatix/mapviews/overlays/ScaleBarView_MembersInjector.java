/*
 * Fills a ScaleBarView's app and settingsController fields from two providers; injectMembers
 * fetches one value from each and writes it through the static setters.
 */
package com.dalsatix.mapviews.overlays;

import com.dalsatix.MapApplication;
import app.support2.SettingsStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScaleBarView_MembersInjector implements MembersInjector<ScaleBarView> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsStore> settingsControllerProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public ScaleBarView_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsStore> settingsControllerProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<ScaleBarView> create(Provider<MapApplication> appProvider,
      Provider<SettingsStore> settingsControllerProvider) {
    return new ScaleBarView_MembersInjector(appProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(ScaleBarView instance) {
    // app is set before settingsController, with a fresh get() on each provider per call.
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance; it writes the field
   * directly, so ScaleBarView.app must stay non-private and visible in this package.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.ScaleBarView.app")
  public static void injectApp(ScaleBarView instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.ScaleBarView.settingsController")
  public static void injectSettingsController(ScaleBarView instance,
      SettingsStore settingsController) {
    instance.settingsController = settingsController;
  }
}
