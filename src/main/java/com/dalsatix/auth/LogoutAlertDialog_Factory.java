/*
 * Creates LogoutAlertDialog objects from an activity Context, a GaiaCloudController, the main
 * dispatcher and an activity-level IO coroutine scope. The constructor and create only keep the
 * four providers. get resolves them in that order and passes the values to newInstance, which
 * calls the dialog constructor. The ActivityScoped metadata is a binding hint for the component;
 * get itself constructs a new dialog on every call.
 */
package com.dalsatix.auth;

import android.content.Context;

import com.dalsatix.gaiaCloud.GaiaCloudController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ActivityContext",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.ActivityIoCoroutineScope"
})
@DaggerGenerated
public final class LogoutAlertDialog_Factory implements Factory<LogoutAlertDialog> {
  // This provider is bound with the ActivityContext qualifier, so the dialog receives the
  // activity's context rather than the application context.
  public final Provider<Context> contextProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  // This provider is qualified with MainDispatcher. newInstance accepts any CoroutineDispatcher
  // here, so callers of newInstance must pass the main dispatcher themselves.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public LogoutAlertDialog_Factory(Provider<Context> contextProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
  }

  @Override
  public LogoutAlertDialog get() {
    return newInstance(contextProvider.get(), gaiaCloudControllerProvider.get(), mainDispatcherProvider.get(), activityIoCoroutineScopeProvider.get());
  }

  public static LogoutAlertDialog_Factory create(Provider<Context> contextProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    return new LogoutAlertDialog_Factory(contextProvider, gaiaCloudControllerProvider, mainDispatcherProvider, activityIoCoroutineScopeProvider);
  }

  public static LogoutAlertDialog newInstance(Context context,
      GaiaCloudController gaiaCloudController, CoroutineDispatcher mainDispatcher,
      CoroutineScope activityIoCoroutineScope) {
    return new LogoutAlertDialog(context, gaiaCloudController, mainDispatcher, activityIoCoroutineScope);
  }
}
