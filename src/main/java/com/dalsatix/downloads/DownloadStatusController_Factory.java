/*
 * Builds DownloadStatusController objects for Dagger from a context provider and a coroutine scope
 * provider. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. The metadata marks the context as the application context, the scope as the
 * AppMainCoroutineScope binding and the controller as Singleton-scoped, so keeping one shared
 * instance is handled outside this class.
 */
package com.dalsatix.downloads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.dalsatix.di.AppMainCoroutineScope"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadStatusController_Factory implements Factory<DownloadStatusController> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public DownloadStatusController_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  // Creates a new controller on every call, because nothing here caches it.
  @Override
  public DownloadStatusController get() {
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static DownloadStatusController_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DownloadStatusController_Factory(contextProvider, scopeProvider);
  }

  // Lets a caller build a controller from values it already holds, skipping the providers.
  public static DownloadStatusController newInstance(Context context, CoroutineScope scope) {
    return new DownloadStatusController(context, scope);
  }
}
