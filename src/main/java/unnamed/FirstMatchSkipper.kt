/*
 * Returns false only for the first item equal to expected while hasPassed is unset, then true for
 * everything after.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstMatchSkipper(val hasPassed : Ref.BooleanRef, val expected: Any) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        if (!hasPassed.element && item == expected) {
            hasPassed.element = true
            return false
        }
        return true
    }
}
