/*
 * Sets two fields on a PrivacySelectorFragment: a CoroutineScope qualified as
 * ActivityIoCoroutineScope and a CoroutineDispatcher qualified as MainDispatcher. The injector
 * stores one Provider per field, supplied through the constructor or through create. injectMembers
 * takes a value from each provider and passes it to the matching static setter, which assigns the
 * fragment field directly. The static setters can also be called on their own with values that
 * were obtained elsewhere.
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
public final class PrivacySelectorFragment_MembersInjector implements MembersInjector<PrivacySelectorFragment> {
  // get() runs on this provider for every fragment passed to injectMembers, so sharing one scope
  // across fragments depends on the provider's binding.
  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PrivacySelectorFragment_MembersInjector(
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<PrivacySelectorFragment> create(
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivacySelectorFragment_MembersInjector(activityIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(PrivacySelectorFragment instance) {
    // The scope is set first and the dispatcher second, each from a fresh provider call.
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.privacy.PrivacySelectorFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(PrivacySelectorFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    // A direct field write, so the fragment field must be non-private, visible from this package
    // and not final.
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.activities.privacy.PrivacySelectorFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(PrivacySelectorFragment instance,
      CoroutineDispatcher mainDispatcher) {
    // Replaces any value already in the field, so a repeated injection leaves the latest provider
    // result in place.
    instance.mainDispatcher = mainDispatcher;
  }
}
