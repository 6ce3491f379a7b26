/*
 * Converts between the platform SizeF and SizeFCompat by copying width and height into a new
 * object.
 */
package unnamed;

import android.util.SizeF;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.core.util.SizeFCompat;

public abstract class SizeFConverter {
    @DoNotInline
    @NonNull
    public static SizeF toSizeF(@NonNull SizeFCompat sizeFCompat) {
        // A null argument fails here with NullPointerException before anything is copied.
        Preconditions.checkNotNull(sizeFCompat);
        return new SizeF(sizeFCompat.getWidth(), sizeFCompat.getHeight());
    }

    @DoNotInline
    @NonNull
    public static SizeFCompat toSizeFCompat(@NonNull SizeF sizeF) {
        Preconditions.checkNotNull(sizeF);
        return new SizeFCompat(sizeF.getWidth(), sizeF.getHeight());
    }
}
