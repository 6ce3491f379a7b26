/*
 * Static helpers that forward to TypedArray's getChangingConfigurations and getType. DoNotInline
 * keeps each call in its own method.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.DoNotInline;

public abstract class TypedArrayHelperApi21 {

    @DoNotInline
    public static int changingConfigurations(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    @DoNotInline
    public static int getType(TypedArray typedArray, int index) {
        return typedArray.getType(index);
    }
}
