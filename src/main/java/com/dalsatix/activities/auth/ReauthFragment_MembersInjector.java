/*
 * Fills the injectable fields of a ReauthFragment from six providers held since construction. Each
 * injectMembers call pulls one value from every provider and assigns it through the matching
 * static setter, which writes the fragment's field directly. Whether a fragment gets a new object
 * or a shared one depends only on each provider, since this class keeps no values of its own. Two
 * of the dependencies, the main dispatcher and the activity IO scope, are told apart from others
 * of the same type by qualifier annotations.
 */
package com.dalsatix.activities.auth;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifier annotations used on the injected members, so bindings that share a type,
 * such as several CoroutineDispatcher or CoroutineScope bindings, can be told apart.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.ActivityIoCoroutineScope"
})
public final class ReauthFragment_MembersInjector implements MembersInjector<ReauthFragment> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<LogoutAlertDialog> logoutAlertDialogProvider;

  // Supplies the dispatcher bound under the MainDispatcher qualifier, which injectMainDispatcher
  // also carries; a plain CoroutineDispatcher binding would not satisfy it.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  // Only stores the providers; no dependency is fetched until injectMembers runs.
  public ReauthFragment_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.logoutAlertDialogProvider = logoutAlertDialogProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
  }

  // Does the same as the constructor but returns the result typed as the MembersInjector
  // interface.
  public static MembersInjector<ReauthFragment> create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    return new ReauthFragment_MembersInjector(accountControllerProvider, analyticsControllerProvider, appAuthControllerProvider, logoutAlertDialogProvider, mainDispatcherProvider, activityIoCoroutineScopeProvider);
  }

  // Calls get() once per provider per call, in this fixed order. A provider that creates objects
  // therefore gives each injected fragment its own instance. If a provider throws, the fields
  // after it stay unassigned.
  @Override
  public void injectMembers(ReauthFragment instance) {
    injectAccountController(instance, accountControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectLogoutAlertDialog(instance, logoutAlertDialogProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
  }

  // The signature string names the target field. Because the setter assigns that field directly,
  // the field must be visible from this package and must not be private.
  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.accountController")
  public static void injectAccountController(ReauthFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.analyticsController")
  public static void injectAnalyticsController(ReauthFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.appAuthController")
  public static void injectAppAuthController(ReauthFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.logoutAlertDialog")
  public static void injectLogoutAlertDialog(ReauthFragment instance,
      LogoutAlertDialog logoutAlertDialog) {
    instance.logoutAlertDialog = logoutAlertDialog;
  }

  // Carries the same MainDispatcher qualifier as the provider field, so the dispatcher written
  // here matches the qualified binding and not some other CoroutineDispatcher.
  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(ReauthFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Qualified with ActivityIoCoroutineScope for the same reason: other CoroutineScope bindings may
  // exist, and only the one under this qualifier belongs in this field.
  @InjectedFieldSignature("com.dalsatix.activities.auth.ReauthFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(ReauthFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }
}
