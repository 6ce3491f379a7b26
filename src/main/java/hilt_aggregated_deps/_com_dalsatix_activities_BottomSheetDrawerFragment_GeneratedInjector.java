/*
 * The annotation installs BottomSheetDrawerFragment_GeneratedInjector as an entry point on Hilt's
 * FragmentComponent; the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dalsatix.activities.BottomSheetDrawerFragment_GeneratedInjector"
)
public class _com_dalsatix_activities_BottomSheetDrawerFragment_GeneratedInjector {
}
