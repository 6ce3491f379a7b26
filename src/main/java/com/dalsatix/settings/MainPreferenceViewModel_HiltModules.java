/*
 * Registers MainPreferenceViewModel with Hilt's view-model lookup in two parts that share one
 * string key. BindsModule, installed in ViewModelComponent, binds the view model into a ViewModel
 * map keyed by its fully qualified class name. KeyModule, installed in ActivityRetainedComponent,
 * adds that same name to a key set. Both strings are literals, so renaming or moving the class
 * means changing both to keep them equal.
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
   topLevelClass = MainPreferenceViewModel.class
)
public final class MainPreferenceViewModel_HiltModules {
   @InstallIn({ViewModelComponent.class})
   @dagger.Module
   public abstract static class BindsModule {
      // The key is the class's fully qualified name written as a literal; it must equal the string
      // returned by KeyModule.provide.
      @StringKey("com.dalsatix.settings.MainPreferenceViewModel")
      @Binds
      @HiltViewModelMap
      @IntoMap
      public abstract ViewModel binds(MainPreferenceViewModel viewModel);
   }

   @InstallIn({ActivityRetainedComponent.class})
   @dagger.Module
   public static final class KeyModule {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
         // Must match the StringKey on binds above, character for character.
         return "com.dalsatix.settings.MainPreferenceViewModel";
      }
   }
}
