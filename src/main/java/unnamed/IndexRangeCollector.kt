/*
 * Records one group of matched indices as a range spanning their minimum and maximum, so [4, 1, 7]
 * gives 1..7, and appends it to the list at groupIndex. An empty list makes min() throw
 * NoSuchElementException.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import kotlin.ranges.IntRange

class IndexRangeCollector(
    val groups: ArrayList<MutableList<LocalizedSearchResultRange>>,
    val groupIndex: Int,
) : Lambda<Unit>(1), Function1<List<Int>, Unit> {
    public override operator fun invoke(indices: List<Int>) {
        val min: Int = indices.min()
        val max: Int = indices.max()
        groups.get(groupIndex).add(LocalizedSearchResultRange(indices, IntRange(min, max)))
    }
}
