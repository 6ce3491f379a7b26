/*
 * Puts SaveToFileViewModel_HiltModules.KeyModule into the ActivityRetainedComponent; its
 * BindsModule counterpart is installed into the ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dalsatix.activities.SaveToFileViewModel_HiltModules.KeyModule"
)
public class _com_dalsatix_activities_SaveToFileViewModel_HiltModules_KeyModule {
}
