/*
 * Registers WeatherDetailsViewModel_HiltModules.BindsModule with the ViewModelComponent; the
 * matching KeyModule is registered separately with the ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalsatix.activities.WeatherDetailsViewModel_HiltModules.BindsModule"
)
public class _com_dalsatix_activities_WeatherDetailsViewModel_HiltModules_BindsModule {
}
