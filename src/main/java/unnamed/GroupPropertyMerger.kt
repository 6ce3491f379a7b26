/*
 * Selects a map-merging rule by kind, shared through five companion instances; invoke casts both
 * arguments to maps and hands them to merge.
 */
package unnamed

import com.amplitude.experiment.util.UserKt

class GroupPropertyMerger(private val kind: Int) : (Any?, Any?) -> Any? {
    fun merge(old: Map<Any?, Any?>, new: Map<Any?, Any?>): Map<Any?, Any?> = when (kind) {
        // Map plus map lets the right side win, so on a shared key the old value is kept: new
        // {a=1} plus old {a=2} gives {a=2}.
        0 -> new + old
        1 -> new + old
        2 -> UserKt.b(old, new, groupNameMerger)
        3 -> new + old
        else -> new + old
    }

    // Kind 0 keeps the first value unchanged; every other kind merges both maps.
    override fun invoke(old: Any?, new: Any?): Any? = when (kind) {
        0 -> old
        1 -> merge(old as Map<Any?, Any?>, new as Map<Any?, Any?>)
        2 -> merge(old as Map<Any?, Any?>, new as Map<Any?, Any?>)
        3 -> merge(old as Map<Any?, Any?>, new as Map<Any?, Any?>)
        else -> merge(old as Map<Any?, Any?>, new as Map<Any?, Any?>)
    }

    companion object {
        val defaultMerger = GroupPropertyMerger(4)
        val propertiesMerger = GroupPropertyMerger(0)
        val groupNameMerger = GroupPropertyMerger(1)
        val tagMerger = GroupPropertyMerger(2)
        val mapMerger = GroupPropertyMerger(3)
    }
}
