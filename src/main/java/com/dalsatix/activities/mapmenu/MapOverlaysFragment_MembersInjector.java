/*
 * Fills the four injected fields of a MapOverlaysFragment: app, settingsController, premiumSection
 * and markerCategorySection. The constructor, or create, stores one provider per field.
 * injectMembers draws one value from each provider and passes it to the matching static inject
 * method, which assigns the field named in its InjectedFieldSignature. The static methods can also
 * be called alone to set a single field. Because they write the fields directly, those fields must
 * stay non-private.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlaysFragment_MembersInjector implements MembersInjector<MapOverlaysFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Source of the PremiumOverlaysSection stored in the fragment's premiumSection field.
  public final Provider<PremiumOverlaysSection> premiumSectionProvider;

  // Source of the fragment's markerCategorySection; the nested type's own factory builds it from
  // the activity context.
  public final Provider<MapOverlaysFragment.MarkerCategorySection> markerCategorySectionProvider;

  public MapOverlaysFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<PremiumOverlaysSection> premiumSectionProvider,
      Provider<MapOverlaysFragment.MarkerCategorySection> markerCategorySectionProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.premiumSectionProvider = premiumSectionProvider;
    this.markerCategorySectionProvider = markerCategorySectionProvider;
  }

  public static MembersInjector<MapOverlaysFragment> create(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<PremiumOverlaysSection> premiumSectionProvider,
      Provider<MapOverlaysFragment.MarkerCategorySection> markerCategorySectionProvider) {
    return new MapOverlaysFragment_MembersInjector(appProvider, settingsControllerProvider, premiumSectionProvider, markerCategorySectionProvider);
  }

  @Override
  public void injectMembers(MapOverlaysFragment instance) {
    // Fields are set in the order app, settings controller, premium section, marker category
    // section. Each provider's get is called exactly once per injectMembers call.
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectPremiumSection(instance, premiumSectionProvider.get());
    injectMarkerCategorySection(instance, markerCategorySectionProvider.get());
  }

  // Plain assignment with no null check, so a provider that returns null leaves the field null; a
  // second call overwrites the earlier value.
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapOverlaysFragment.app")
  public static void injectApp(MapOverlaysFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapOverlaysFragment.settingsController")
  public static void injectSettingsController(MapOverlaysFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapOverlaysFragment.premiumSection")
  public static void injectPremiumSection(MapOverlaysFragment instance,
      PremiumOverlaysSection premiumSection) {
    instance.premiumSection = premiumSection;
  }

  // Same pattern as the other setters, but for the nested MarkerCategorySection type.
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapOverlaysFragment.markerCategorySection")
  public static void injectMarkerCategorySection(MapOverlaysFragment instance,
      MapOverlaysFragment.MarkerCategorySection markerCategorySection) {
    instance.markerCategorySection = markerCategorySection;
  }
}
