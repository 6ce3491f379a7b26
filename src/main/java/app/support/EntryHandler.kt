/*
 * Callback for one back stack entry that sets both shared flags to true and then asks the
 * controller to pop that entry, passing along the save flag and savedStates.
 */
package app.support

import navigation.BackStackEntry
import kotlin.collections.u_2
import kotlin.jvm.internal.Ref

class EntryHandler(
    @JvmField val noPopOperationPerformed: Ref.BooleanRef,
    @JvmField val popSuccessful: Ref.BooleanRef,
    @JvmField val controller: NavigationCallback,
    @JvmField val saveState: Boolean,
    @JvmField val savedStates: u_2<*>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val entry = p1 as BackStackEntry
        // The flags are Ref.BooleanRef objects, so whoever created this handler sees the writes
        // once it has run.
        noPopOperationPerformed.element = true
        popSuccessful.element = true
        controller.popEntry(
            entry,
            saveState,
            savedStates,
        )
        return Unit
    }
}
