/*
 * Supplies the TrialOfferViewModel key string: get and provide return KeyModule.provide() after a
 * non-null check, and create hands back a shared instance rather than building a new factory.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TrialOfferViewModelKeyHolder;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the single instance held in TrialOfferViewModelKeyHolder; no factory is
        // constructed here.
        return TrialOfferViewModelKeyHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(TrialOfferViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
