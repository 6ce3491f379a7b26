/*
 * Reads a font attribute from a typed array and requires it to be present, so a missing font makes
 * the non-null assertion throw.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.StyleableRes
import kotlin.jvm.JvmStatic

class TypedArrayFonts {
    companion object {
        @JvmStatic
        @DoNotInline
        fun getRequiredFont(attrs: TypedArray, @StyleableRes id: Int): Typeface {
            return attrs.getFont(id)!!
        }
    }
}
