/*
 * Registers TripComputer_GeneratedInjector as an entry point on the FragmentComponent; the empty
 * class exists only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dalsatix.activities.TripComputer_GeneratedInjector"
)
public class _com_dalsatix_activities_TripComputer_GeneratedInjector {
}
