package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** Kind 0 unwraps a scope adapter to its actual scope; any other kind copies the supplied iterable into a set. */
class ScopeOrSetSupplier(
    val source: Function0<Any?>,
    val kind: Int,
) : Function0<Any?> {
    /**
     * A null scope is returned as is; an adapter is unwrapped only once, so a nested adapter may
     * remain.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val scope = source() as MemberScope?
                if (scope is AbstractScopeAdapter) scope.getActualScope() else scope
            }
            else -> (source() as Iterable<Any?>).toSet()
        }
}
