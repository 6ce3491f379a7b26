/*
 * Fills the eleven dependency fields of a PreferenceAccountFragment from javax.inject Provider
 * objects, following Dagger's MembersInjector contract. The providers are handed over once,
 * through create or the constructor, and stored. Nothing is resolved until injectMembers runs,
 * which pulls one value from each provider and writes it straight into the matching fragment
 * field. The static per-field methods do the actual writes, and callers can also use them on their
 * own to set a single field.
 */
package com.dalsatix.settings;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata names the two qualifier annotations used below, because the CoroutineScope and
 * CoroutineDispatcher fields cannot be told apart from other bindings of those types by type
 * alone.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferenceAccountFragment_MembersInjector implements MembersInjector<PreferenceAccountFragment> {
  // Each field holds a provider rather than a value, so lookup is deferred until injectMembers.
  // Whether get returns a new or a shared object is decided by the provider's binding, not by this
  // class.
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<LogoutAlertDialog> logoutAlertDialogProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  // The provider supplies the CoroutineScope bound under the ActivityIoCoroutineScope qualifier.
  // Without that qualifier, a different CoroutineScope binding could be chosen.
  public final Provider<CoroutineScope> ioScopeProvider;

  // The provider supplies the CoroutineDispatcher bound under the MainDispatcher qualifier, not
  // just any dispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // The constructor only stores references and checks nothing, so a null provider goes unnoticed
  // until injectMembers calls get on it. All eleven parameter types are distinct, so passing
  // arguments in the wrong order fails to compile instead of silently miswiring fields.
  public PreferenceAccountFragment_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.logoutAlertDialogProvider = logoutAlertDialogProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Forwards its arguments unchanged to the constructor and returns the instance typed as the
  // MembersInjector interface.
  public static MembersInjector<PreferenceAccountFragment> create(
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PreferenceAccountFragment_MembersInjector(accountControllerProvider, appAuthControllerProvider, logoutAlertDialogProvider, subscriptionControllerProvider, settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, analyticsControllerProvider, gaiaCloudControllerProvider, ioScopeProvider, mainDispatcherProvider);
  }

  // Fields are filled in the listed order, and each get call happens just before its own
  // assignment. If a provider throws, the earlier fields are already set and the later ones keep
  // their previous values. A null instance fails at the first assignment, after
  // accountControllerProvider.get has already run. Calling this again overwrites every field with
  // whatever the providers return that time.
  @Override
  public void injectMembers(PreferenceAccountFragment instance) {
    injectAccountController(instance, accountControllerProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectLogoutAlertDialog(instance, logoutAlertDialogProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Writes the field directly rather than through a setter, so the fragment field must be
  // non-private and in this package. The InjectedFieldSignature string ties this method to that
  // exact field.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.accountController")
  public static void injectAccountController(PreferenceAccountFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.appAuthController")
  public static void injectAppAuthController(PreferenceAccountFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.logoutAlertDialog")
  public static void injectLogoutAlertDialog(PreferenceAccountFragment instance,
      LogoutAlertDialog logoutAlertDialog) {
    instance.logoutAlertDialog = logoutAlertDialog;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.subscriptionController")
  public static void injectSubscriptionController(PreferenceAccountFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.settingsController")
  public static void injectSettingsController(PreferenceAccountFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceAccountFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.httpUtils")
  public static void injectHttpUtils(PreferenceAccountFragment instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.analyticsController")
  public static void injectAnalyticsController(PreferenceAccountFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.gaiaCloudController")
  public static void injectGaiaCloudController(PreferenceAccountFragment instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  // The ActivityIoCoroutineScope annotation on this method marks which CoroutineScope binding the
  // parameter represents, matching the qualifier on the fragment field.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.ioScope")
  @ActivityIoCoroutineScope
  public static void injectIoScope(PreferenceAccountFragment instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }

  // The MainDispatcher annotation marks the parameter as the dispatcher bound under that
  // qualifier.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceAccountFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(PreferenceAccountFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
