/*
 * Builds PremiumOverlaysSection objects for Dagger from seven providers: an activity context, the
 * map source controller, the settings controller and its keys, the main map provider, the
 * subscription controller and the application. Every get call asks each provider once and passes
 * the results, in constructor order, to newInstance, which always creates a new section. The
 * qualifier metadata shows that the Context dependency is the one qualified with ActivityContext,
 * so the section is given the activity context.
 */
package com.dalsatix.activities.mapmenu;

import android.content.Context;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PremiumOverlaysSection_Factory implements Factory<PremiumOverlaysSection> {
  // Provider for the ActivityContext-qualified Context, which Hilt offers only in activity-level
  // components and those below them.
  public final Provider<Context> contextProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public PremiumOverlaysSection_Factory(Provider<Context> contextProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapApplication> mapApplicationProvider) {
    this.contextProvider = contextProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.mapApplicationProvider = mapApplicationProvider;
  }

  @Override
  public PremiumOverlaysSection get() {
    // Seven provider calls in a fixed order; if any throws, no section is built and the values
    // already resolved are dropped.
    return newInstance(contextProvider.get(), mapSourceControllerProvider.get(), settingsControllerProvider.get(), mainMapProviderProvider.get(), subscriptionControllerProvider.get(), settingsKeysProvider.get(), mapApplicationProvider.get());
  }

  // Only wraps the providers in a new factory; nothing is resolved until get is called.
  public static PremiumOverlaysSection_Factory create(Provider<Context> contextProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> mapApplicationProvider) {
    return new PremiumOverlaysSection_Factory(contextProvider, mapSourceControllerProvider, settingsControllerProvider, mainMapProviderProvider, subscriptionControllerProvider, settingsKeysProvider, mapApplicationProvider);
  }

  // Plain-value entry point that only calls the constructor, with the arguments in the same order.
  public static PremiumOverlaysSection newInstance(Context context,
      MapSourceController mapSourceController, SettingsController settingsController,
      MainMapProvider mainMapProvider, SubscriptionController subscriptionController,
      SettingsKeys settingsKeys, MapApplication mapApplication) {
    return new PremiumOverlaysSection(context, mapSourceController, settingsController, mainMapProvider, subscriptionController, settingsKeys, mapApplication);
  }
}
