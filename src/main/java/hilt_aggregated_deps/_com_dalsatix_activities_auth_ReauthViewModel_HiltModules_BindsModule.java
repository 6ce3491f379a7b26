/*
 * Installs ReauthViewModel_HiltModules.BindsModule into the ViewModelComponent; the KeyModule for
 * the same view model goes into the ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalsatix.activities.auth.ReauthViewModel_HiltModules.BindsModule"
)
public class _com_dalsatix_activities_auth_ReauthViewModel_HiltModules_BindsModule {
}
