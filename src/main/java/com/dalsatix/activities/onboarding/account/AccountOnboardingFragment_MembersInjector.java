/*
 * Sets the two injected fields of AccountOnboardingFragment, the location permission manager and
 * the Facebook-login feature, from providers given at construction. injectMembers takes one value
 * from each provider per call and passes it to the matching static setter. Those setters can also
 * be called directly with a value that has already been resolved.
 */
package com.dalsatix.activities.onboarding.account;

import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.settings.LoginWithFacebookFeature;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountOnboardingFragment_MembersInjector implements MembersInjector<AccountOnboardingFragment> {
  // Queried once per injectMembers call; whether it yields a shared or a fresh instance depends on
  // how the provider is bound.
  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<LoginWithFacebookFeature> loginWithFacebookFeatureProvider;

  public AccountOnboardingFragment_MembersInjector(
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LoginWithFacebookFeature> loginWithFacebookFeatureProvider) {
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.loginWithFacebookFeatureProvider = loginWithFacebookFeatureProvider;
  }

  public static MembersInjector<AccountOnboardingFragment> create(
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LoginWithFacebookFeature> loginWithFacebookFeatureProvider) {
    return new AccountOnboardingFragment_MembersInjector(locationPermissionManagerProvider, loginWithFacebookFeatureProvider);
  }

  // Resolves and assigns the location permission manager first, then the Facebook-login feature.
  // If the second provider throws, the first field has already been set.
  @Override
  public void injectMembers(AccountOnboardingFragment instance) {
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    injectLoginWithFacebookFeature(instance, loginWithFacebookFeatureProvider.get());
  }

  // Writes the fragment field directly, so that field must be visible from this package. The
  // annotation records which field is targeted.
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.account.AccountOnboardingFragment.locationPermissionManager")
  public static void injectLocationPermissionManager(AccountOnboardingFragment instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.account.AccountOnboardingFragment.loginWithFacebookFeature")
  public static void injectLoginWithFacebookFeature(AccountOnboardingFragment instance,
      LoginWithFacebookFeature loginWithFacebookFeature) {
    instance.loginWithFacebookFeature = loginWithFacebookFeature;
  }
}
