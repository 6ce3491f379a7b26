/*
 * Installs ActivitiesMenuViewModel_HiltModules.BindsModule from the activitiesmenu package into
 * the ViewModelComponent; its KeyModule is installed into the ActivityRetainedComponent instead.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel_HiltModules.BindsModule"
)
public class _com_dalsatix_activities_activitiesmenu_ActivitiesMenuViewModel_HiltModules_BindsModule {
}
