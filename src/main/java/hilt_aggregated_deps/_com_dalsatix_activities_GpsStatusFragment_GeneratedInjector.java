/*
 * Declares GpsStatusFragment_GeneratedInjector as an entry point of the FragmentComponent; only
 * the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dalsatix.activities.GpsStatusFragment_GeneratedInjector"
)
public class _com_dalsatix_activities_GpsStatusFragment_GeneratedInjector {
}
