/*
 * Records MapApplicationImpl_GeneratedInjector as an entry point of the SingletonComponent, so
 * Hilt collects it when it assembles components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.dalsatix.MapApplicationImpl_GeneratedInjector"
)
public class _com_dalsatix_MapApplicationImpl_GeneratedInjector {
}
