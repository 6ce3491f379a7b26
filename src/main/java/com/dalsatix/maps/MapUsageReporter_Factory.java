/*
 * Creates MapUsageReporter by constructor injection of five dependencies. get() resolves each
 * provider and passes the results to newInstance in constructor order. The CoroutineScope supplied
 * is the one bound under the AppIoCoroutineScope qualifier recorded in the metadata.
 */
package com.dalsatix.maps;

import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapUsageReporter_Factory implements Factory<MapUsageReporter> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  // The scope provider is resolved each time get() runs, not when this factory is constructed.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public MapUsageReporter_Factory(Provider<AccountController> accountControllerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Builds a new reporter per call; the Singleton scope in the metadata is not enforced inside
  // this method.
  @Override
  public MapUsageReporter get() {
    return newInstance(accountControllerProvider.get(), fileUtilProvider.get(), mapSourceControllerProvider.get(), httpUtilsProvider.get(), coroutineScopeProvider.get());
  }

  public static MapUsageReporter_Factory create(
      Provider<AccountController> accountControllerProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new MapUsageReporter_Factory(accountControllerProvider, fileUtilProvider, mapSourceControllerProvider, httpUtilsProvider, coroutineScopeProvider);
  }

  // Takes ready objects directly, skipping the providers.
  public static MapUsageReporter newInstance(AccountController accountController,
      FileUtil fileUtil, MapSourceController mapSourceController, HttpUtils httpUtils,
      CoroutineScope coroutineScope) {
    return new MapUsageReporter(accountController, fileUtil, mapSourceController, httpUtils, coroutineScope);
  }
}
