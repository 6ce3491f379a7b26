/*
 * Adds TrialOfferViewModel_HiltModules.BindsModule to the ViewModelComponent; it is paired with a
 * KeyModule in the ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalsatix.activities.TrialOfferViewModel_HiltModules.BindsModule"
)
public class _com_dalsatix_activities_TrialOfferViewModel_HiltModules_BindsModule {
}
