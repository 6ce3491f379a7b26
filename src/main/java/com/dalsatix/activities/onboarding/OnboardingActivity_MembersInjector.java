/*
 * Fills the six injected fields of an onboarding activity from six providers held since
 * construction. injectMembers asks each provider for one value, in a fixed order, and passes it to
 * a static setter that writes a single field. Other code that already holds a value can call those
 * setters one by one. Providers are queried again at every injectMembers call, so whether an
 * object is shared depends on each provider's own scope.
 */
package com.dalsatix.activities.onboarding;

import com.dalsatix.MapApplication;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * This qualifier matches the annotation on the coroutine-scope setter. So the scope bound under
 * that qualifier is the one supplied, not an unqualified scope binding.
 */
@QualifierMetadata({"com.dalsatix.di.ActivityIoCoroutineScope"})
@DaggerGenerated
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  // Providers are only held here and are not invoked until injectMembers runs, so building the
  // injector creates no dependencies.
  public final Provider<MapApplication> appProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  // Must yield the scope bound under the activity I/O qualifier. A plain coroutine scope binding
  // is a different key and would not satisfy it.
  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public OnboardingActivity_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    this.appProvider = appProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.locationRequestManagerProvider = locationRequestManagerProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
  }

  // Same as the constructor with no caching: each call returns a separate injector over the same
  // providers.
  public static MembersInjector<OnboardingActivity> create(
      Provider<MapApplication> appProvider, Provider<AppAuthController> appAuthControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    return new OnboardingActivity_MembersInjector(appProvider, appAuthControllerProvider, subscriptionControllerProvider, accountControllerProvider, locationRequestManagerProvider, activityIoCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each get runs just before its field is written. If a provider throws, the fields before it
    // stay set and the later ones are left untouched.
    injectApp(instance, appProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectLocationRequestManager(instance, locationRequestManagerProvider.get());
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
  }

  // Assigns the field directly and stores the value exactly as given. A second call simply
  // overwrites it.
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.app")
  public static void injectApp(OnboardingActivity instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.appAuthController")
  public static void injectAppAuthController(OnboardingActivity instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.subscriptionController")
  public static void injectSubscriptionController(OnboardingActivity instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.accountController")
  public static void injectAccountController(OnboardingActivity instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.locationRequestManager")
  public static void injectLocationRequestManager(OnboardingActivity instance,
      LocationRequestManager locationRequestManager) {
    instance.locationRequestManager = locationRequestManager;
  }

  // The qualifier here ties this setter to the qualified scope binding listed on the class.
  @ActivityIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.OnboardingActivity.activityIoCoroutineScope")
  public static void injectActivityIoCoroutineScope(OnboardingActivity instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }
}
