/*
 * Sets the four injected fields of a GaiaCloudFolderShareNotification from Dagger providers.
 * injectMembers asks every provider for a value on each call and hands it to a static setter, one
 * per field. The setters assign the fields directly, which works because those fields are
 * package-private and this class shares their package.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GaiaCloudFolderShareNotification_MembersInjector implements MembersInjector<GaiaCloudFolderShareNotification> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever instance the
   * provider's scope supplies at that moment.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public GaiaCloudFolderShareNotification_MembersInjector(Provider<MapApplication> appProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.appProvider = appProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<GaiaCloudFolderShareNotification> create(
      Provider<MapApplication> appProvider, Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new GaiaCloudFolderShareNotification_MembersInjector(appProvider, gaiaCloudControllerProvider, accountControllerProvider, httpUtilsProvider);
  }

  @Override
  public void injectMembers(GaiaCloudFolderShareNotification instance) {
    // Each setter only assigns one field, so no injection depends on another having run first.
    injectApp(instance, appProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  /**
   * The annotation names the field this setter fills, matching the field's declaration in
   * GaiaCloudFolderShareNotification.
   */
  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudFolderShareNotification.app")
  public static void injectApp(GaiaCloudFolderShareNotification instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudFolderShareNotification.gaiaCloudController")
  public static void injectGaiaCloudController(GaiaCloudFolderShareNotification instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudFolderShareNotification.accountController")
  public static void injectAccountController(GaiaCloudFolderShareNotification instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudFolderShareNotification.httpUtils")
  public static void injectHttpUtils(GaiaCloudFolderShareNotification instance,
      HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
