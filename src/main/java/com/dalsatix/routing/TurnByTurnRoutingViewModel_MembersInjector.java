/*
 * Fills the five injectable fields of a TurnByTurnRoutingViewModel that has already been
 * constructed, taking each value from a Dagger Provider. The constructor or create stores one
 * Provider per dependency and resolves none of them. injectMembers then calls get() on each
 * provider in a fixed order and passes the result to a matching static inject method. That method
 * assigns the value directly to the view model's field. The static setters can also be called on
 * their own, so other code can set a single field without a full injector.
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
public final class TurnByTurnRoutingViewModel_MembersInjector implements MembersInjector<TurnByTurnRoutingViewModel> {
  /**
   * Each provider is resolved on every injectMembers call, never cached here, so whether repeated
   * calls hand over the same object depends on the provider.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<TurnByTurnRoutingController> routingControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public TurnByTurnRoutingViewModel_MembersInjector(Provider<MapApplication> appProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.appProvider = appProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * Only wraps the constructor; no provider is touched, so no dependency is built until
   * injectMembers runs.
   */
  public static MembersInjector<TurnByTurnRoutingViewModel> create(
      Provider<MapApplication> appProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new TurnByTurnRoutingViewModel_MembersInjector(appProvider, conversionUtilsProvider, routingControllerProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Fields are set in the order app, conversionUtils, routingController, settingsController,
   * settingsKeys. If a provider's get() throws, the fields assigned before it keep their new
   * values, and the later fields are left unchanged.
   */
  @Override
  public void injectMembers(TurnByTurnRoutingViewModel instance) {
    injectApp(instance, appProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  /**
   * The annotation names the exact target field that this setter writes. The direct assignment
   * below only compiles while that field is not private and this class shares its package.
   */
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingViewModel.app")
  public static void injectApp(TurnByTurnRoutingViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingViewModel.conversionUtils")
  public static void injectConversionUtils(TurnByTurnRoutingViewModel instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingViewModel.routingController")
  public static void injectRoutingController(TurnByTurnRoutingViewModel instance,
      TurnByTurnRoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingViewModel.settingsController")
  public static void injectSettingsController(TurnByTurnRoutingViewModel instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingViewModel.settingsKeys")
  public static void injectSettingsKeys(TurnByTurnRoutingViewModel instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
