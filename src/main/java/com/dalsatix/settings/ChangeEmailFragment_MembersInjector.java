/*
 * Fills three fields of an existing ChangeEmailFragment: the MapApplication, the
 * AnalyticsController and the AccountController, each read from its own Provider held since
 * construction. injectMembers queries the three providers in a fixed order, application first,
 * then analytics, then account, and hands each result to a static setter. The setters can also be
 * used alone when only one dependency needs setting.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public ChangeEmailFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider) {
    return new ChangeEmailFragment_MembersInjector(appProvider, analyticsControllerProvider, accountControllerProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // Providers are read in this order, so if one throws, fields set before it stay assigned and
    // later ones keep their prior values.
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.ChangeEmailFragment.app")
  public static void injectApp(ChangeEmailFragment instance, MapApplication app) {
    // The setters assign the fields directly with no null check, so a provider that returns null
    // leaves the field null.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ChangeEmailFragment.analyticsController")
  public static void injectAnalyticsController(ChangeEmailFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ChangeEmailFragment.accountController")
  public static void injectAccountController(ChangeEmailFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }
}
