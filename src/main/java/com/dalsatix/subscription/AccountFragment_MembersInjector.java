/*
 * Fills the app, analytics controller and main activity fields of an AccountFragment as a Dagger
 * MembersInjector. The constructor and create only store the three providers. injectMembers calls
 * get() on each in the order app, analytics, main activity and passes each value to a static
 * setter that writes one field.
 */
package com.dalsatix.subscription;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.analytics.AnalyticsController;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MainActivity> mainActivityProvider;

  public AccountFragment_MembersInjector(
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new AccountFragment_MembersInjector(
        appProvider, analyticsControllerProvider, mainActivityProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // If a get() throws, fields set before it stay set. A null provider is only detected here, as
    // a NullPointerException.
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Each setter writes the fragment field directly, so those fields must stay non-private and
   * visible in package com.dalsatix.subscription. The annotation's field name must also match the
   * field it targets.
   */
  @InjectedFieldSignature("com.dalsatix.subscription.AccountFragment.analyticsController")
  public static void injectAnalyticsController(
      AccountFragment instance, AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountFragment.app")
  public static void injectApp(AccountFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountFragment.mainActivity")
  public static void injectMainActivity(AccountFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
