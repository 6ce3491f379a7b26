/*
 * Puts SaveToFileViewModel_HiltModules.BindsModule into the ViewModelComponent; its KeyModule
 * counterpart is installed into the ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalsatix.activities.SaveToFileViewModel_HiltModules.BindsModule"
)
public class _com_dalsatix_activities_SaveToFileViewModel_HiltModules_BindsModule {
}
