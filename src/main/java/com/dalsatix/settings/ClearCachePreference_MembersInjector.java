/*
 * Populates a ClearCachePreference with a FileUtil, a CoroutineScope and a CoroutineDispatcher
 * taken from three Providers. The scope and the dispatcher share their types with other bindings,
 * so they are told apart by the AppIoCoroutineScope and MainDispatcher qualifiers, which are
 * listed in QualifierMetadata and repeated on their setters. The FileUtil needs no qualifier.
 * injectMembers reads the providers in field order and passes each value to its static setter.
 */
package com.dalsatix.settings;

import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClearCachePreference_MembersInjector implements MembersInjector<ClearCachePreference> {
  public final Provider<FileUtil> fileUtilProvider;

  // This is bound under the AppIoCoroutineScope qualifier, not to any unqualified CoroutineScope.
  // Passing a different scope provider here would still compile because the types match.
  public final Provider<CoroutineScope> appCoroutineScopeProvider;

  // Likewise, this is the MainDispatcher-qualified dispatcher. Within this class, only the
  // constructor parameter order keeps it apart from other dispatcher providers.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ClearCachePreference_MembersInjector(Provider<FileUtil> fileUtilProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<ClearCachePreference> create(Provider<FileUtil> fileUtilProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ClearCachePreference_MembersInjector(fileUtilProvider, appCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(ClearCachePreference instance) {
    // Each call reads all three providers once; if a later provider throws, the fields set before
    // it stay set.
    injectFileUtil(instance, fileUtilProvider.get());
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.ClearCachePreference.fileUtil")
  public static void injectFileUtil(ClearCachePreference instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @AppIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.settings.ClearCachePreference.appCoroutineScope")
  public static void injectAppCoroutineScope(ClearCachePreference instance,
      CoroutineScope appCoroutineScope) {
    instance.appCoroutineScope = appCoroutineScope;
  }

  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.settings.ClearCachePreference.mainDispatcher")
  public static void injectMainDispatcher(ClearCachePreference instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
