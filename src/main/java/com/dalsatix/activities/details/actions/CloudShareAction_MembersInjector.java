/*
 * Fills the gaiaCloudController, accountController and mainCoroutineScope fields of a
 * CloudShareAction from three providers given at construction. A caller gets the injector through
 * create or the constructor and then calls injectMembers once per instance. That method asks each
 * provider for one value and passes it to the matching static setter, which writes straight into
 * the target's field. The static setters can also be called alone to set a single field without
 * the providers.
 */
package com.dalsatix.activities.details.actions;

import com.dalsatix.di.ActivityMainCoroutineScope;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.dalsatix.di.ActivityMainCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudShareAction_MembersInjector implements MembersInjector<CloudShareAction> {
  // The provider is stored rather than its value, so every injectMembers call fetches again; the
  // provider decides whether that gives a shared or a new object.
  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  public CloudShareAction_MembersInjector(
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  public static MembersInjector<CloudShareAction> create(
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    return new CloudShareAction_MembersInjector(gaiaCloudControllerProvider, accountControllerProvider, mainCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(CloudShareAction instance) {
    // Fields are set in the order shown, with one get() call each; if a provider throws, fields
    // set before it keep their new values and later ones stay untouched.
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
  }

  // Plain assignment with no null check, so the target field must stay non-private and reachable
  // from this package for this line to compile.
  @InjectedFieldSignature("com.dalsatix.activities.details.actions.CloudShareAction.gaiaCloudController")
  public static void injectGaiaCloudController(CloudShareAction instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.CloudShareAction.accountController")
  public static void injectAccountController(CloudShareAction instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  // The qualifier marks which CoroutineScope binding belongs to this field; the method itself
  // accepts whatever scope it is handed.
  @InjectedFieldSignature("com.dalsatix.activities.details.actions.CloudShareAction.mainCoroutineScope")
  @ActivityMainCoroutineScope
  public static void injectMainCoroutineScope(CloudShareAction instance,
      CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }
}
