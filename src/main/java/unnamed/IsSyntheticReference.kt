/*
 * Predicate telling whether a reflected member is synthetic, per Member.isSynthetic.
 */
package unnamed

import java.lang.reflect.Member

object IsSyntheticReference : (Member) -> Boolean {
    override fun invoke(p1: Member): Boolean {
        return p1.isSynthetic
    }
}
