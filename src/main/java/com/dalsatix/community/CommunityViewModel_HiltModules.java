/*
 * Registers CommunityViewModel with Hilt's view-model lookup: BindsModule adds it to a
 * string-keyed ViewModel map in the view-model component, and KeyModule adds the same key to a key
 * set in the activity-retained component.
 */
package com.dalsatix.community;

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
    topLevelClass = CommunityViewModel.class
)
public final class CommunityViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.community.CommunityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, or the map entry and the
      // key-set entry will not pair up.
      return "com.dalsatix.community.CommunityViewModel";
    }
  }
}
