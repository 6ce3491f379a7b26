/*
 * Builds complete TurnByTurnVoiceDirections objects for Dagger. get() creates a bare instance with
 * the no-argument constructor. It then sets the object's five fields through the static setters of
 * TurnByTurnVoiceDirections_MembersInjector, taking each value from its own Provider. The factory
 * keeps no instance, so every get() call here constructs a new object.
 */
package com.dalsatix.routing;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.ConversionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TurnByTurnVoiceDirections_Factory implements Factory<TurnByTurnVoiceDirections> {
  public final Provider<MapApplication> appProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TurnByTurnRoutingController> routingControllerProvider;

  public TurnByTurnVoiceDirections_Factory(Provider<MapApplication> appProvider,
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
   * Construction and field setting happen in one call, so a caller receives the object only after
   * all five assignments are done. If a provider throws partway through, the partly filled
   * instance is never returned and the exception propagates.
   */
  @Override
  public TurnByTurnVoiceDirections get() {
    TurnByTurnVoiceDirections instance = newInstance();
    TurnByTurnVoiceDirections_MembersInjector.injectApp(instance, appProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectConversionUtils(instance, conversionUtilsProvider.get());
    // The order app, conversionUtils, settingsController, settingsKeys, routingController matches
    // injectMembers in the members injector, so both paths resolve the providers in the same
    // sequence.
    TurnByTurnVoiceDirections_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectRoutingController(instance, routingControllerProvider.get());
    return instance;
  }

  public static TurnByTurnVoiceDirections_Factory create(Provider<MapApplication> appProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider) {
    return new TurnByTurnVoiceDirections_Factory(appProvider, conversionUtilsProvider, settingsControllerProvider, settingsKeysProvider, routingControllerProvider);
  }

  /**
   * Kept separate from get() so code that handles injection itself can obtain an instance whose
   * injected fields are all still unset.
   */
  public static TurnByTurnVoiceDirections newInstance() {
    return new TurnByTurnVoiceDirections();
  }
}
