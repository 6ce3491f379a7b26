/*
 * Fills the fragment's defaultLifecycleScope field: injectMembers asks the stored Provider for a
 * CoroutineScope and passes it to a static setter that assigns the field directly.
 */
package com.dalsatix.activities;

import com.dalsatix.di.ActivityDefaultCoroutineScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("com.dalsatix.di.ActivityDefaultCoroutineScope")
public final class BottomSheetDrawerFragment_MembersInjector implements MembersInjector<BottomSheetDrawerFragment> {
  public final Provider<CoroutineScope> defaultLifecycleScopeProvider;

  public BottomSheetDrawerFragment_MembersInjector(
      Provider<CoroutineScope> defaultLifecycleScopeProvider) {
    this.defaultLifecycleScopeProvider = defaultLifecycleScopeProvider;
  }

  public static MembersInjector<BottomSheetDrawerFragment> create(
      Provider<CoroutineScope> defaultLifecycleScopeProvider) {
    return new BottomSheetDrawerFragment_MembersInjector(defaultLifecycleScopeProvider);
  }

  @Override
  public void injectMembers(BottomSheetDrawerFragment instance) {
    // get() runs at each injection, so whether fragments share one scope depends on the provider's
    // binding.
    injectDefaultLifecycleScope(instance, defaultLifecycleScopeProvider.get());
  }

  /**
   * The qualifier ties this field to the CoroutineScope bound under ActivityDefaultCoroutineScope
   * rather than to another scope binding; the setter is static, so it can set the field without a
   * provider.
   */
  @InjectedFieldSignature("com.dalsatix.activities.BottomSheetDrawerFragment.defaultLifecycleScope")
  @ActivityDefaultCoroutineScope
  public static void injectDefaultLifecycleScope(BottomSheetDrawerFragment instance,
      CoroutineScope defaultLifecycleScope) {
    instance.defaultLifecycleScope = defaultLifecycleScope;
  }
}
