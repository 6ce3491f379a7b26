/*
 * Looks up members called name in a given MemberScope: functions with FROM_BUILTINS when mode is
 * 0, variables with WHEN_GET_SUPER_MEMBERS for any other mode, as an untyped collection.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class MemberScopeContributor(private val name: Name, private val mode: Int) : (MemberScope) -> Collection<*> {
    override fun invoke(scope: MemberScope): Collection<*> =
        when (mode) {
            0 -> scope.getContributedFunctions(name, NoLookupLocation.FROM_BUILTINS)

            else -> scope.getContributedVariables(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
        }
}
