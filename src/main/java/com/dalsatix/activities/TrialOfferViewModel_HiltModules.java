/*
 * Registers TrialOfferViewModel through two modules that share one class-name string. KeyModule
 * adds that string to the KeySet string set in the activity-retained component. BindsModule, in
 * the view-model component, puts the view model into the HiltViewModelMap under the same string
 * key.
 */
package com.dalsatix.activities;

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
        topLevelClass = TrialOfferViewModel.class
)
public final class TrialOfferViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.dalsatix.activities.TrialOfferViewModel";
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * This StringKey must equal the string that KeyModule returns; if only one of them
         * changes, the key-set entry and the map entry no longer match.
         */
        @Binds
        @IntoMap
        @StringKey("com.dalsatix.activities.TrialOfferViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(TrialOfferViewModel vm);
    }
}
