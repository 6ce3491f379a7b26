/*
 * Declares MainActivity_GeneratedInjector as an entry point of the ActivityComponent; only the
 * annotation matters here.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dalsatix.activities.MainActivity_GeneratedInjector"
)
public class _com_dalsatix_activities_MainActivity_GeneratedInjector {
}
