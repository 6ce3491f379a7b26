/*
 * Immutable pair of a result list and an IntRange, with no logic.
 */
package unnamed

import kotlin.ranges.IntRange

public class SearchResultRange(val resultIndices: List<Any>, val resultRange: IntRange)
