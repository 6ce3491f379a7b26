/*
 * Static helper that reads a Parcelable creator from the parcel using the given class loader,
 * which may be null, from a separate non-inlined method.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ParcelableCreatorCompat {
    @DoNotInline
    public static Parcelable.Creator<?> readParcelableCreator(@NonNull Parcel parcel, @Nullable ClassLoader classLoader) {
        return parcel.readParcelableCreator(classLoader);
    }
}
