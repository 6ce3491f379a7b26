/*
 * Exposes KeyModule.provide as a Factory of String for the view model key set. The factory keeps
 * no state, so create returns one shared instance from a nested holder class that is initialised
 * on first use. get() and the static provide both end in the module method and pass its result
 * through a not-null check.
 */
package com.dalsatix.activities.privacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here the method returns a
    // constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(PreferencePrivacyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is created only when create is first called.
     */
    static final PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
