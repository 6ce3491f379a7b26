package unnamed

import com.dalsatix.mapviews.behaviors.MainMapBehavior

/**
 * Modes 0 and 1 map a value to a string with the given function,
 * any other mode divides a value by the size of the behavior's samples.
 */
class MappedValueFunction(
    private val target: Any,
    private val mode: Int
): java.util.function.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // A target or value of another type throws ClassCastException.
        return when (mode) {
            0 -> (target as (Any?) -> Any?).invoke(value) as String
            1 -> (target as (Any?) -> Any?).invoke(value) as String
            else -> {
                // Double division: 10.0 over 4 samples gives 2.5; no samples gives Infinity or
                // NaN, never an exception.
                val behavior = target as MainMapBehavior
                (value as Double) / behavior.samples.size
            }
        }
    }
}
