/*
 * Singleton function that returns the variable names of whatever member scope it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

internal object VariableNamesFunction : Lambda<Set<Name>>(1), (MemberScope) -> Set<Name> {
    override fun invoke(p: MemberScope): Set<Name> {
        return p.variableNames
    }
}
