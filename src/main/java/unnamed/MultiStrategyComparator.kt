/*
 * One comparator class picks one of sixteen orderings by its kind. Each ordering serves a
 * different element type from the solver, FlexBuffers, emoji, map style, imaging, math and
 * geometry libraries. Kind and context are fixed when the object is built: the Style constructor
 * precomputes a map from layer id to index and sets kind 5, while the general constructor accepts
 * any context object. compare casts both arguments, and the context, to the types its kind
 * expects, so pairing a kind with other element types throws ClassCastException.
 */
package unnamed

import androidx.constraintlayout.core.SolverVariable
import androidx.core.util.Preconditions
import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.shared.RecentEmojiManager
import com.mapbox.maps.Style
import org.apache.commons.imaging.formats.jpeg.iptc.IptcRecord
import org.apache.commons.imaging.formats.tiff.write.TiffOutputField
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D
import org.apache.commons.math3.geometry.euclidean.twod.hull.MonotoneChain
import org.apache.commons.math3.geometry.partitioning.SubHyperplane
import org.apache.commons.math3.optim.PointValuePair
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType
import org.apache.commons.math3.optim.nonlinear.scalar.MultiStartMultivariateOptimizer
import org.apache.commons.math3.util.Pair
import org.apache.commons.math3.util.Precision
import org.locationtech.jts.algorithm.Orientation
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.index.strtree.AbstractSTRtree
import org.locationtech.jts.index.strtree.Boundable
import org.locationtech.jts.index.strtree.Interval
import org.redundent.kotlin.xml.Element
import org.redundent.kotlin.xml.Node

// Comparator whose ordering is picked by kind; context holds the state that ordering needs
class MultiStrategyComparator : Comparator<Any?> {
    val kind: Int
    val context: Any

    // Orders style layer ids by their index in the style, highest index first
    constructor(style: Style) {
        kind = 5
        val styleLayers = style.styleLayers
        // Ids are added in ascending index order, so a repeated id keeps its highest index.
        val layerIndices = HashMap<String, Int>(styleLayers.size)
        for (i in styleLayers.indices) {
            layerIndices[styleLayers[i].id] = i
        }
        context = layerIndices
    }

    constructor(context: Any, kind: Int) {
        this.kind = kind
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            // Ascending by solver variable id; for example, ids 3 and 7 give -4.
            0 -> (first as SolverVariable).id - (second as SolverVariable).id
            // Ascending by each item's order value.
            1 -> (first as OrderedItem).order.compareTo((second as OrderedItem).order)
            2 -> {
                // Compares the zero-terminated keys stored in the builder's buffer
                var offset = (first as KeyedValue).keyOffset
                var offset1 = (second as KeyedValue).keyOffset
                var byte1: Byte
                var byte2: Byte
                do {
                    // The loop stops at the first key's zero byte or at the first mismatch, and
                    // the result is the difference of the last bytes read. For example, "ab"
                    // against "ac" yields 'b'-'c' = -1, and equal keys end on 0-0 = 0. With ASCII
                    // keys, a prefix sorts before a longer key because its terminator is zero.
                    byte1 = (context as FlexBuffersBuilder).a.get(offset)
                    byte2 = (context as FlexBuffersBuilder).a.get(offset1)
                    if (byte1.toInt() == 0) {
                        break
                    }
                    offset++
                    offset1++
                } while (byte1 == byte2)
                byte1 - byte2
            }
            // Ascending by the first element of each array.
            3 -> (first as IntArray)[0] - (second as IntArray)[0]
            4 -> {
                val emoji = first as Emoji
                val emoji1 = second as Emoji
                val usage = RecentEmojiManager.b
                // Values are looked up by each emoji's base unicode, and missing entries count as
                // 0; the larger value sorts first, so 5 comes before 2.
                val count1 = usage[emoji.base.unicode] as Int? ?: 0
                val count2 = usage[emoji1.base.unicode] as Int? ?: 0
                if (count1 > count2) -1 else if (count1 < count2) 1 else 0
            }
            5 -> {
                val layerId = first as String
                val layerId1 = second as String
                val layerIndices = context as Map<*, *>?
                Preconditions.checkArgument(layerIndices != null)
                // Ids missing from the map count as index 0. Subtracting the first index from the
                // second gives descending order: indices 2 and 5 yield 3, so the layer at 5 sorts
                // first.
                val index1 = layerIndices!![layerId] as Int? ?: 0
                val index2 = layerIndices[layerId1] as Int? ?: 0
                index2 - index1
            }
            // The Number returned by the context function is truncated to Int, so -0.5 becomes 0
            // and the two elements count as equal.
            6 -> (context as Function2<Any?, Any?, Number>).invoke(first, second).toInt()
            7 -> {
                // The first record's type number is subtracted from the second's, which gives
                // descending order by IPTC type.
                val record = first as IptcRecord
                (second as IptcRecord).iptcType.type - record.iptcType.type
            }
            8 -> {
                val field = first as TiffOutputField
                val field1 = second as TiffOutputField
                // Ascending by tag; sortHint breaks ties between fields that share a tag.
                if (field.tag != field1.tag) field.tag - field1.tag else field.sortHint - field1.sortHint
            }
            9 -> {
                val point = first as Vector2D
                val point1 = second as Vector2D
                val tolerance = (context as MonotoneChain).tolerance
                // Lexicographic by x and then by y, where coordinates within the hull builder's
                // tolerance count as equal.
                val compareX = Precision.compareTo(point.x, point1.x, tolerance)
                if (compareX == 0) Precision.compareTo(point.y, point1.y, tolerance) else compareX
            }
            10 -> {
                val hyperplane = first as SubHyperplane<*>
                val hyperplane1 = second as SubHyperplane<*>
                // The larger sub-hyperplane sorts first. Any other pair of distinct objects
                // returns 1, even when their sizes are equal, and only the same instance yields 0.
                val size = hyperplane.size
                if (hyperplane1.size < size) -1 else if (hyperplane !== hyperplane1) 1 else 0
            }
            11 -> {
                // Null pairs sort after every non-null pair, and two nulls compare equal.
                val pair = first as PointValuePair?
                val pair1 = second as PointValuePair?
                if (pair == null) {
                    if (pair1 != null) 1 else 0
                } else if (pair1 == null) {
                    -1
                } else {
                    val value: Double = pair.value
                    val value1: Double = pair1.value
                    // Under MINIMIZE the smaller value sorts first; under any other goal type the
                    // larger one does.
                    if ((context as MultiStartMultivariateOptimizer).l.goalType == GoalType.MINIMIZE) {
                        value.compareTo(value1)
                    } else {
                        value1.compareTo(value)
                    }
                }
            }
            12 -> {
                val pair = first as Pair<*, *>
                val pair1 = second as Pair<*, *>
                // Ascending by the first component read as a Double, then by the second.
                val compareFirst = (pair.first as Double).compareTo(pair1.first as Double)
                if (compareFirst == 0) (pair.second as Double).compareTo(pair1.second as Double) else compareFirst
            }
            13 -> {
                // Radial order around the origin; collinear points are ordered by distance
                val point = first as Coordinate
                val point1 = second as Coordinate
                val origin = context as Coordinate
                val dx = point.x - origin.x
                val dy = point.y - origin.y
                val dx1 = point1.x - origin.x
                val dy1 = point1.y - origin.y
                // Returns 1 when point1 lies counter-clockwise of the ray from origin to point,
                // and -1 when it lies clockwise; only collinear points reach the distance check.
                val orientation = Orientation.index(origin, point, point1)
                if (orientation == 1) return 1
                if (orientation == -1) return -1
                // Squared distances keep the same order without a square root; for example, a
                // point 3 right and 4 up of the origin gives 25.
                val distance = dy * dy + dx * dx
                val distance1 = dy1 * dy1 + dx1 * dx1
                if (distance < distance1) -1 else if (distance > distance1) 1 else 0
            }
            // Ascending by the centre of each bound's interval.
            14 -> AbstractSTRtree.compareDoubles(
                ((first as Boundable).bounds as Interval).centre,
                ((second as Boundable).bounds as Interval).centre
            )
            else -> {
                // Child elements follow the parent node's configured order
                val element = first as Element
                val element1 = second as Element
                // Non-Node elements get order 0. A Node whose name is missing from the context's
                // map gets null, which compareValues places before any number. The context's
                // childOrderMap must be non-null whenever a Node is compared.
                val order: Int? = if (element is Node) (context as Node).childOrderMap!![element.nodeName] else 0
                val order1: Int? = if (element1 is Node) (context as Node).childOrderMap!![element1.nodeName] else 0
                compareValues(order, order1)
            }
        }
    }
}
