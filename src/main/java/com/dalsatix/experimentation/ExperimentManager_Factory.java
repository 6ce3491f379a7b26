/*
 * Dagger factory that builds an ExperimentManager from an application provider and an account
 * controller provider. get resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor. The class itself makes a new ExperimentManager on
 * every get, so the singleton scope named in ScopeMetadata has to be kept by whatever holds this
 * factory.
 */
package com.dalsatix.experimentation;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ExperimentManager_Factory implements Factory<ExperimentManager> {
  private final Provider<MapApplication> applicationProvider;

  private final Provider<AccountController> accountControllerProvider;

  public ExperimentManager_Factory(Provider<MapApplication> applicationProvider,
      Provider<AccountController> accountControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  @Override
  public ExperimentManager get() {
    // The application comes first and the account controller second, matching the
    // ExperimentManager constructor.
    return newInstance(applicationProvider.get(), accountControllerProvider.get());
  }

  public static ExperimentManager_Factory create(Provider<MapApplication> applicationProvider,
      Provider<AccountController> accountControllerProvider) {
    return new ExperimentManager_Factory(applicationProvider, accountControllerProvider);
  }

  public static ExperimentManager newInstance(MapApplication application,
      AccountController accountController) {
    return new ExperimentManager(application, accountController);
  }
}
