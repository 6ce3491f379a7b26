/*
 * Registers ContactSupportViewModel with Hilt's view-model lookup in two halves that must use the
 * same string. KeyModule adds the class name to the key set in the activity-retained component.
 * BindsModule maps that same name to the view model inside the view-model component, where the
 * instance is resolved.
 */
package com.dalsatix.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = ContactSupportViewModel.class
)
public final class ContactSupportViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds below character for character.
      return "com.dalsatix.settings.ContactSupportViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.settings.ContactSupportViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContactSupportViewModel vm);
  }
}
