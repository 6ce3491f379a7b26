/*
 * Constructs LaunchDarklyManager objects from a Context, an AccountController and a
 * CoroutineScope. The qualifier metadata marks the context as the application context and the
 * scope as the one bound under AppIoCoroutineScope, so a plain Context or another scope binding
 * would not satisfy these providers. get() resolves all three and passes them in constructor order
 * to newInstance.
 */
package com.dalsatix.experimentation;

import android.content.Context;

import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
public final class LaunchDarklyManager_Factory implements Factory<LaunchDarklyManager> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public LaunchDarklyManager_Factory(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LaunchDarklyManager get() {
    // Each call resolves fresh values and constructs a new manager, so any sharing of a single
    // manager across the app must come from outside this method.
    return newInstance(contextProvider.get(), accountControllerProvider.get(), coroutineScopeProvider.get());
  }

  public static LaunchDarklyManager_Factory create(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new LaunchDarklyManager_Factory(contextProvider, accountControllerProvider, coroutineScopeProvider);
  }

  public static LaunchDarklyManager newInstance(Context context,
      AccountController accountController, CoroutineScope coroutineScope) {
    return new LaunchDarklyManager(context, accountController, coroutineScope);
  }
}
