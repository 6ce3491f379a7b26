/*
 * Sets the injected fields of an existing CoordinateUtil: five formatter providers, which are
 * stored as providers, and the settings controller and keys, which are resolved to values.
 * injectMembers applies all seven in a fixed order. Each static setter writes one public field,
 * which lets CoordinateUtil_Factory reuse the setters without a MembersInjector instance.
 */
package com.dalsatix.coordinates;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import unnamed.DegreesDecimalMinutes;
import unnamed.DmsCoordinateFormatter;
import unnamed.DecimalDegreesFormatter;

@DaggerGenerated
@QualifierMetadata
public final class CoordinateUtil_MembersInjector implements MembersInjector<CoordinateUtil> {
  /**
   * Formatter providers are stored and passed on unchanged; CoordinateUtil calls get on one of
   * them only when it rebuilds its formatter.
   */
  public final Provider<DecimalDegreesFormatter> decimalDegreesProvider;

  public final Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider;

  public final Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider;

  public final Provider<MGRS> mgrsProvider;

  public final Provider<UTM> utmProvider;

  /**
   * Resolved on each injectMembers call, unlike the formatter providers.
   */
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * Parameter order matches CoordinateUtil_Factory's, with MGRS ahead of UTM.
   */
  public CoordinateUtil_MembersInjector(Provider<DecimalDegreesFormatter> decimalDegreesProvider,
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

  public static MembersInjector<CoordinateUtil> create(
      Provider<DecimalDegreesFormatter> decimalDegreesProvider,
      Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider,
      Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider,
      Provider<MGRS> mgrsProvider, Provider<UTM> utmProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new CoordinateUtil_MembersInjector(decimalDegreesProvider, degreesDecimalMinutesProvider, degreesMinutesSecondsProvider, mgrsProvider, utmProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Settings controller and keys come last, so if either provider throws, the formatter providers
   * are already assigned.
   */
  @Override
  public void injectMembers(CoordinateUtil instance) {
    injectDecimalDegreesProvider(instance, decimalDegreesProvider);
    injectDegreesDecimalMinutesProvider(instance, degreesDecimalMinutesProvider);
    injectDegreesMinutesSecondsProvider(instance, degreesMinutesSecondsProvider);
    injectMgrsProvider(instance, mgrsProvider);
    injectUtmProvider(instance, utmProvider);
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  /**
   * Provider used for coordinate code "0" and for any unrecognized code.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.decimalDegreesProvider")
  public static void injectDecimalDegreesProvider(CoordinateUtil instance,
      Provider<DecimalDegreesFormatter> decimalDegreesProvider) {
    instance.decimalDegreesProvider = decimalDegreesProvider;
  }

  /**
   * Provider used when the coordinate type setting is "2".
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.degreesDecimalMinutesProvider")
  public static void injectDegreesDecimalMinutesProvider(CoordinateUtil instance,
      Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider) {
    instance.degreesDecimalMinutesProvider = degreesDecimalMinutesProvider;
  }

  /**
   * Provider used when the coordinate type setting is "1".
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.degreesMinutesSecondsProvider")
  public static void injectDegreesMinutesSecondsProvider(CoordinateUtil instance,
      Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider) {
    instance.degreesMinutesSecondsProvider = degreesMinutesSecondsProvider;
  }

  /**
   * Provider used when the coordinate type setting is "4".
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.mgrsProvider")
  public static void injectMgrsProvider(CoordinateUtil instance, Provider<MGRS> mgrsProvider) {
    instance.mgrsProvider = mgrsProvider;
  }

  /**
   * Provider used when the coordinate type setting is "3".
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.utmProvider")
  public static void injectUtmProvider(CoordinateUtil instance, Provider<UTM> utmProvider) {
    instance.utmProvider = utmProvider;
  }

  /**
   * CoordinateUtil reads both the coordinate type and the datum through this controller, so it
   * must be set before any formatter or conversion call.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.settingsController")
  public static void injectSettingsController(CoordinateUtil instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Supplies KEY_COORDINATE_TYPE and KEY_DATUM, the key names used in those lookups.
   */
  @InjectedFieldSignature("com.dalsatix.coordinates.CoordinateUtil.settingsKeys")
  public static void injectSettingsKeys(CoordinateUtil instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
