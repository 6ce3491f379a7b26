/*
 * Used as a node-building lambda, it sets xOff, yOff, xSize and ySize from the rect's left, top,
 * width and height, for every value of kind; a rect from (10,20) to (40,60) gives 10.0, 20.0,
 * 30.0, 40.0.
 */
package unnamed

import android.graphics.RectF
import org.redundent.kotlin.xml.Node

/** Writes the offset and size of [rect] as attributes of an XML node. */
class RectAttributesSetter(
    val rect: RectF,
    val kind: Int,
) : Function1<Node, Unit> {
    override fun invoke(node: Node) = applyRectAttributes(node)
    fun applyRectAttributes(node: Node) {
        when (kind) {
            0 ->
                node.attributes("xOff" to rect.left.toString(), "yOff" to rect.top.toString(), "xSize" to rect.width().toString(), "ySize" to rect.height().toString())
            else ->
                node.attributes("xOff" to rect.left.toString(), "yOff" to rect.top.toString(), "xSize" to rect.width().toString(), "ySize" to rect.height().toString())
        }
    }
}
