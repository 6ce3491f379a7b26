/*
 * Returns the TypedValue type constant of the attribute at the given index.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.DoNotInline;

public abstract class TypedArrayCompat {
    @DoNotInline
    public static int getType(TypedArray typedArray, int index) {
        return typedArray.getType(index);
    }
}
