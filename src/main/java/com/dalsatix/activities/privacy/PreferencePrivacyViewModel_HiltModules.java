/*
 * Registers PreferencePrivacyViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, binds the view model into a map of ViewModel keyed by a string.
 * KeyModule, installed in ActivityRetainedComponent, adds the same string to a key set. A lookup
 * works only when the two strings match.
 */
package com.dalsatix.activities.privacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PreferencePrivacyViewModel.class
)
public final class PreferencePrivacyViewModel_HiltModules {
  @Module
  @InstallIn( {
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.privacy.PreferencePrivacyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencePrivacyViewModel vm);
  }

  @Module
  @InstallIn( {
      ActivityRetainedComponent.class
  })
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The returned name must match the StringKey on BindsModule.binds.
      return "com.dalsatix.activities.privacy.PreferencePrivacyViewModel";
    }
  }
}
