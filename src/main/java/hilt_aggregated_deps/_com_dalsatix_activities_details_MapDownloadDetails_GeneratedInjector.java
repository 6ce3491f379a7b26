/*
 * Registers MapDownloadDetails_GeneratedInjector from the details package as an entry point on the
 * FragmentComponent; the annotation is its only content.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dalsatix.activities.details.MapDownloadDetails_GeneratedInjector"
)
public class _com_dalsatix_activities_details_MapDownloadDetails_GeneratedInjector {
}
