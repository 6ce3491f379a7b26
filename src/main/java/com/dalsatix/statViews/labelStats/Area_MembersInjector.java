/*
 * Sets the conversion helper and the settings store on an Area from two providers. Creating the
 * injector only keeps the providers. Each injectMembers call then gets one value from each and
 * writes it straight into the matching field through a static setter that can also be used alone.
 */
package com.dalsatix.statViews.labelStats;

import app.support2.SettingsStore;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Area_MembersInjector implements MembersInjector<Area> {
  public final Provider<ConversionUtils> conversionUtilsProvider;

  /**
   * The field is named settingsController but holds a SettingsStore. The name has to stay as it is
   * because it matches the Area field recorded in the signature below.
   */
  public final Provider<SettingsStore> settingsControllerProvider;

  public Area_MembersInjector(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsStore> settingsControllerProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<Area> create(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsStore> settingsControllerProvider) {
    return new Area_MembersInjector(conversionUtilsProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(Area instance) {
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.statViews.labelStats.Area.conversionUtils")
  public static void injectConversionUtils(Area instance, ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  /**
   * The signature string has to name the exact field on Area, so renaming that field means
   * changing this string too.
   */
  @InjectedFieldSignature("com.dalsatix.statViews.labelStats.Area.settingsController")
  public static void injectSettingsController(Area instance,
      SettingsStore settingsController) {
    instance.settingsController = settingsController;
  }
}
