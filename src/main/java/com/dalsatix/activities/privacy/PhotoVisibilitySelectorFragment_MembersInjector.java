/*
 * Sets two fields on a PhotoVisibilitySelectorFragment: a CoroutineScope qualified as
 * ActivityIoCoroutineScope and a CoroutineDispatcher qualified as MainDispatcher. The injector
 * keeps one Provider per field, given to the constructor or to create. injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes the fragment
 * field directly. Other injection code that already holds the values can call the static setters
 * on their own.
 */
package com.dalsatix.activities.privacy;

import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PhotoVisibilitySelectorFragment_MembersInjector implements MembersInjector<PhotoVisibilitySelectorFragment> {
  // get() is called on this provider once for every injectMembers call, so whether fragments share
  // one scope depends only on how the provider is bound.
  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PhotoVisibilitySelectorFragment_MembersInjector(
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<PhotoVisibilitySelectorFragment> create(
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PhotoVisibilitySelectorFragment_MembersInjector(activityIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(PhotoVisibilitySelectorFragment instance) {
    // The scope is written before the dispatcher, and both providers are asked again for each
    // fragment instance passed in.
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(PhotoVisibilitySelectorFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    // This is a plain field assignment, so the fragment field must be visible from this package
    // and not final.
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(PhotoVisibilitySelectorFragment instance,
      CoroutineDispatcher mainDispatcher) {
    // Any earlier value in the field is overwritten, so calling injectMembers twice replaces both
    // fields with fresh provider results.
    instance.mainDispatcher = mainDispatcher;
  }
}
