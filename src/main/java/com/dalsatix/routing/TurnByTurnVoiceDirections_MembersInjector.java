/*
 * Sets the five injectable fields of an existing TurnByTurnVoiceDirections from stored Dagger
 * Providers. injectMembers resolves each Provider once per call and routes the value through a
 * static per-field setter. The same static setters are what TurnByTurnVoiceDirections_Factory uses
 * after constructing an instance, so both paths write the fields the same way. Because assignment
 * is plain field writing, calling injectMembers twice replaces every field with freshly resolved
 * values.
 */
package com.dalsatix.routing;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TurnByTurnVoiceDirections_MembersInjector implements MembersInjector<TurnByTurnVoiceDirections> {
  public final Provider<MapApplication> appProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TurnByTurnRoutingController> routingControllerProvider;

  public TurnByTurnVoiceDirections_MembersInjector(Provider<MapApplication> appProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider) {
    this.appProvider = appProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.routingControllerProvider = routingControllerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It only stores the providers;
   * nothing is resolved until injectMembers.
   */
  public static MembersInjector<TurnByTurnVoiceDirections> create(
      Provider<MapApplication> appProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider) {
    return new TurnByTurnVoiceDirections_MembersInjector(appProvider, conversionUtilsProvider, settingsControllerProvider, settingsKeysProvider, routingControllerProvider);
  }

  /**
   * Writes the fields in the order app, conversionUtils, settingsController, settingsKeys,
   * routingController. A failing get() stops the sequence there, leaving the earlier fields set
   * and the rest untouched.
   */
  @Override
  public void injectMembers(TurnByTurnVoiceDirections instance) {
    injectApp(instance, appProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
  }

  /**
   * Public and static so the factory can reuse it; the annotation records the fully qualified
   * field that it assigns.
   */
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnVoiceDirections.app")
  public static void injectApp(TurnByTurnVoiceDirections instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnVoiceDirections.conversionUtils")
  public static void injectConversionUtils(TurnByTurnVoiceDirections instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnVoiceDirections.settingsController")
  public static void injectSettingsController(TurnByTurnVoiceDirections instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnVoiceDirections.settingsKeys")
  public static void injectSettingsKeys(TurnByTurnVoiceDirections instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * The last field written. Any code inside the instance that reads routingController before
   * injection finishes would see its previous value.
   */
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnVoiceDirections.routingController")
  public static void injectRoutingController(TurnByTurnVoiceDirections instance,
      TurnByTurnRoutingController routingController) {
    instance.routingController = routingController;
  }
}
