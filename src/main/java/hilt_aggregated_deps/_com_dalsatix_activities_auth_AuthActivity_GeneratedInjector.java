/*
 * Marks AuthActivity_GeneratedInjector in the auth package as an entry point of the
 * ActivityComponent; the class has no body.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dalsatix.activities.auth.AuthActivity_GeneratedInjector"
)
public class _com_dalsatix_activities_auth_AuthActivity_GeneratedInjector {
}
