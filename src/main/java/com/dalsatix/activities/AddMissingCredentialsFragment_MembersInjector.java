/*
 * Fills the app and accountController fields of an AddMissingCredentialsFragment from two
 * providers. injectMembers pulls one value from each provider and hands it to the static setters.
 * The setters write the fields directly, so those fields cannot be private on the fragment. The
 * create method is the static entry used to wire the two providers in.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddMissingCredentialsFragment_MembersInjector implements MembersInjector<AddMissingCredentialsFragment> {
  /**
   * Source of the MapApplication written into the fragment's app field; get is called once for
   * each injectMembers call.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AccountController> accountControllerProvider;

  public AddMissingCredentialsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AccountController> accountControllerProvider) {
    this.appProvider = appProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static MembersInjector<AddMissingCredentialsFragment> create(
      Provider<MapApplication> appProvider, Provider<AccountController> accountControllerProvider) {
    return new AddMissingCredentialsFragment_MembersInjector(appProvider, accountControllerProvider);
  }

  @Override
  public void injectMembers(AddMissingCredentialsFragment instance) {
    injectApp(instance, appProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.AddMissingCredentialsFragment.app")
  public static void injectApp(AddMissingCredentialsFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.AddMissingCredentialsFragment.accountController")
  public static void injectAccountController(AddMissingCredentialsFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }
}
