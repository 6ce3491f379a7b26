/*
 * Adds a rectangle's left, top, width and height as strings to a PropertyBuilder through its c
 * method. Both mode branches pass the same four pairs.
 */
package app.util3

import android.graphics.RectF
import app.analytics.PropertyBuilder

class RectPropertiesAction(
    private val rect: RectF,
    private val mode: Int,
) : (PropertyBuilder) -> Unit {

    override fun invoke(pb: PropertyBuilder) {
        when (mode) {
            0 -> {
                // Width and height are right minus left and bottom minus top, so left 10 and right
                // 30 give xSize "20.0". An unsorted rect gives negative sizes.
                pb.c(
                    Pair("xOff", rect.left.toString()),
                    Pair("yOff", rect.top.toString()),
                    Pair("xSize", rect.width().toString()),
                    Pair("ySize", rect.height().toString())
                )
            }
            else -> {
                pb.c(
                    Pair("xOff", rect.left.toString()),
                    Pair("yOff", rect.top.toString()),
                    Pair("xSize", rect.width().toString()),
                    Pair("ySize", rect.height().toString())
                )
            }
        }
    }
}
