/*
 * Holds unrelated helpers: a maneuver icon lookup, card padding derived from stored shadow state,
 * gated console logging and a byte-range copy. The object keeps no fields of its own.
 */
package app.maneuver

import androidx.cardview.widget.CardView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver
import java.util.Arrays
import z5.g0_2

object ManeuverIcons : wb.g_2, za.a_2 {

    @JvmStatic
    fun getManeuverIconRes(maneuver: TrackDirectionManeuver?): Int {
        return (maneuver?.type?.let { type ->
            ContentType.values().filter {
                it.typeCode == type
            }.firstOrNull()
        })?.iconRes
            ?: R.drawable.maneuver_00
    }

    fun applyCardPadding(holder: c4.c_2, elevation: Float) {
        val drawable: z.a_2 = holder.b as z.a_2
        val cv: CardView = holder.c as CardView
        val useCompatPadding: Boolean = cv.useCompatPadding
        val preventCornerOverlap: Boolean = cv.preventCornerOverlap
        // The drawable is updated and invalidated only when the elevation or either card flag
        // differs from its stored values, which avoids needless redraws.
        if (elevation != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = elevation
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, all four paddings are cleared to zero.
        if (!cv.useCompatPadding) {
            holder.n(0, 0, 0, 0)
            return
        }
        val contentPadding: z.a_2 = holder.b as z.a_2
        val maxShadowSize = contentPadding.e
        val radius: Float = contentPadding.a
        // Results are rounded up, so a size of 3.2 becomes 4. The horizontal value goes to left
        // and right, and the vertical value to top and bottom.
        val horizontal = Math.ceil(z.b_2.a(maxShadowSize, radius, cv.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(z.b_2.b(maxShadowSize, radius, cv.preventCornerOverlap).toDouble()).toInt()
        holder.n(horizontal, vertical, horizontal, vertical)
    }

    fun logVerbose(log: () -> String?) {
        // The message lambda runs only when this check passes, so building the string costs
        // nothing otherwise.
        if (g0_2.ERROR <= g0_2.VERBOSE) {
            kotlin.io.println(
                "VERBOSE [Experiment] ${log()}"
            )
        }
    }

    fun logDebug(log: () -> String?) {
        if (g0_2.ERROR <= g0_2.DEBUG) {
            kotlin.io.println(
                "DEBUG [Experiment] ${log()}"
            )
        }
    }

    /** Copies [length] bytes starting at [start]; past the end the copy is padded with zeros. */
    override fun b(start: Int, length: Int, bytes: ByteArray): ByteArray {
        // A start beyond the array length throws. For example, start 2 and length 4 on a 3-byte
        // array gives the third byte followed by three zeros.
        return Arrays.copyOfRange(bytes, start, length + start)
    }

}
