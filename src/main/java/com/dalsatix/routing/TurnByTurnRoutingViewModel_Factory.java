/*
 * Creates TurnByTurnRoutingViewModel in two steps: newInstance calls its no-argument constructor,
 * and get then fills five fields with values pulled from the providers, using
 * TurnByTurnRoutingViewModel_MembersInjector's static helpers. The empty ScopeMetadata means the
 * binding has no scope, so each get returns a new view model. The routing controller that view
 * model receives comes from the singleton-scoped controller binding.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TurnByTurnRoutingViewModel_Factory implements Factory<TurnByTurnRoutingViewModel> {
  public final Provider<MapApplication> app;

  public final Provider<ConversionUtils> conversionUtils;

  public final Provider<TurnByTurnRoutingController> routingController;

  public final Provider<SettingsController> settingsController;

  public final Provider<SettingsKeys> settingsKeys;

  public TurnByTurnRoutingViewModel_Factory(Provider<MapApplication> app,
      Provider<ConversionUtils> conversionUtils,
      Provider<TurnByTurnRoutingController> routingController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys) {
    this.app = app;
    this.conversionUtils = conversionUtils;
    this.routingController = routingController;
    this.settingsController = settingsController;
    this.settingsKeys = settingsKeys;
  }

  // Fields are set only after the constructor returns, so the constructor cannot use any of them.
  // They are assigned in this order: app, conversion helpers, routing controller, settings,
  // settings keys.
  @Override
  public TurnByTurnRoutingViewModel get() {
    TurnByTurnRoutingViewModel instance = newInstance();
    TurnByTurnRoutingViewModel_MembersInjector.injectApp(instance, app.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectConversionUtils(instance, conversionUtils.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectRoutingController(instance, routingController.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsController(instance, settingsController.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsKeys(instance, settingsKeys.get());
    return instance;
  }

  public static TurnByTurnRoutingViewModel_Factory create(Provider<MapApplication> app,
      Provider<ConversionUtils> conversionUtils,
      Provider<TurnByTurnRoutingController> routingController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys) {
    return new TurnByTurnRoutingViewModel_Factory(app, conversionUtils, routingController, settingsController, settingsKeys);
  }

  // No dependencies are passed to the constructor; all of them arrive afterwards by field
  // injection.
  public static TurnByTurnRoutingViewModel newInstance() {
    return new TurnByTurnRoutingViewModel();
  }
}
