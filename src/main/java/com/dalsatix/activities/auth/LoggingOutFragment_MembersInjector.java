/*
 * Fills a LoggingOutFragment's six injected fields from providers given at construction.
 * injectMembers resolves each provider once per call, in declaration order, and writes the value
 * through a public static setter named after the field. Three values depend on qualifiers: the
 * application context, the main dispatcher and the app-wide IO coroutine scope, all listed in the
 * class's qualifier metadata. Unlike the logging-in injector, the scope injected here is the
 * app-level one rather than an activity one.
 */
package com.dalsatix.activities.auth;

import android.content.Context;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked"
})
public final class LoggingOutFragment_MembersInjector implements MembersInjector<LoggingOutFragment> {
  // Supplies the application Context, not an activity one, as the qualifier on injectApp requires.
  public final Provider<Context> contextProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public LoggingOutFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
  }

  public static MembersInjector<LoggingOutFragment> create(Provider<Context> contextProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    return new LoggingOutFragment_MembersInjector(contextProvider, accountControllerProvider, appAuthControllerProvider, httpUtilsProvider, mainDispatcherProvider, appIoCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(LoggingOutFragment instance) {
    // The context lands in the field named app, so the setter name follows the field rather than
    // the type.
    injectApp(instance, contextProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    // Each get is made on every injection; sharing depends on the binding, not on this class.
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectAppIoCoroutineScope(instance, appIoCoroutineScopeProvider.get());
  }

  // Writing the field needs LoggingOutFragment.app to be non-private; the value is set only after
  // the fragment is constructed.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.app")
  @ApplicationContext
  public static void injectApp(LoggingOutFragment instance, Context app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.accountController")
  public static void injectAccountController(LoggingOutFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.appAuthController")
  public static void injectAppAuthController(LoggingOutFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.httpUtils")
  public static void injectHttpUtils(LoggingOutFragment instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  // The qualifier picks the main dispatcher binding for this field.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(LoggingOutFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // The qualifier picks the app-level IO scope, which the field type alone could not tell apart
  // from other CoroutineScope bindings.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingOutFragment.appIoCoroutineScope")
  @AppIoCoroutineScope
  public static void injectAppIoCoroutineScope(LoggingOutFragment instance,
      CoroutineScope appIoCoroutineScope) {
    instance.appIoCoroutineScope = appIoCoroutineScope;
  }
}
