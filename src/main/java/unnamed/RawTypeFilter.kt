/*
 * Predicate that is true only for raw types, used through one shared instance because the
 * constructor is private.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class RawTypeFilter private constructor() : Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean =
        type is RawType

    companion object {
        val rawTypeFilter = RawTypeFilter()
    }
}
