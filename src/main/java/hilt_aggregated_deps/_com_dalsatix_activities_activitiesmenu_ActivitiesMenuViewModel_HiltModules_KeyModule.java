/*
 * Installs ActivitiesMenuViewModel_HiltModules.KeyModule from the activitiesmenu package into the
 * ActivityRetainedComponent; its BindsModule is installed into the ViewModelComponent instead.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel_HiltModules.KeyModule"
)
public class _com_dalsatix_activities_activitiesmenu_ActivitiesMenuViewModel_HiltModules_KeyModule {
}
