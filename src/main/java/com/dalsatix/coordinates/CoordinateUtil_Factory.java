/*
 * Builds a CoordinateUtil for the injection graph. get makes one with the empty constructor
 * through newInstance, then fills every field through CoordinateUtil_MembersInjector's static
 * setters. The five formatter providers are handed over as providers, so no formatter exists until
 * getNewFormatter asks for one. The settings controller and settings keys are resolved at once.
 * ScopeMetadata records the singleton scope, but get itself builds a new instance on every call.
 */
package com.dalsatix.coordinates;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.DegreesDecimalMinutes;
import unnamed.DmsCoordinateFormatter;
import unnamed.DecimalDegreesFormatter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoordinateUtil_Factory implements Factory<CoordinateUtil> {
  public final Provider<DecimalDegreesFormatter> decimalDegreesProvider;

  public final Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider;

  public final Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider;

  public final Provider<MGRS> mgrsProvider;

  public final Provider<UTM> utmProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * This constructor takes MGRS before UTM, so callers that pass providers by position must follow
   * that order.
   */
  public CoordinateUtil_Factory(Provider<DecimalDegreesFormatter> decimalDegreesProvider,
      Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider,
      Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider,
      Provider<MGRS> mgrsProvider, Provider<UTM> utmProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.decimalDegreesProvider = decimalDegreesProvider;
    this.degreesDecimalMinutesProvider = degreesDecimalMinutesProvider;
    this.degreesMinutesSecondsProvider = degreesMinutesSecondsProvider;
    this.mgrsProvider = mgrsProvider;
    this.utmProvider = utmProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * Every call returns a new CoordinateUtil; get never reuses an earlier instance.
   */
  @Override
  public CoordinateUtil get() {
    CoordinateUtil instance = newInstance();
    CoordinateUtil_MembersInjector.injectDecimalDegreesProvider(instance, decimalDegreesProvider);
    CoordinateUtil_MembersInjector.injectDegreesDecimalMinutesProvider(instance, degreesDecimalMinutesProvider);
    CoordinateUtil_MembersInjector.injectDegreesMinutesSecondsProvider(instance, degreesMinutesSecondsProvider);
    CoordinateUtil_MembersInjector.injectMgrsProvider(instance, mgrsProvider);
    CoordinateUtil_MembersInjector.injectUtmProvider(instance, utmProvider);
    // Only these two are resolved with get here, so a failing binding for either surfaces while
    // CoordinateUtil is built rather than on first use.
    CoordinateUtil_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    CoordinateUtil_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  public static CoordinateUtil_Factory create(
      Provider<DecimalDegreesFormatter> decimalDegreesProvider,
      Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider,
      Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider,
      Provider<MGRS> mgrsProvider, Provider<UTM> utmProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new CoordinateUtil_Factory(decimalDegreesProvider, degreesDecimalMinutesProvider, degreesMinutesSecondsProvider, mgrsProvider, utmProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Returns a bare instance with every injected field still null, so it must be injected before
   * use.
   */
  public static CoordinateUtil newInstance() {
    return new CoordinateUtil();
  }
}
