/*
 * Static wrappers over the type-checked Bundle getters that take a Class argument; each passes its
 * bundle, key and class straight through and returns the platform result. DoNotInline keeps each
 * call inside its own method when code is optimized. As a result, the Class-taking Bundle
 * overloads are referenced only from within this class.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleCompatHelper {
    @DoNotInline
    public static <T> T getParcelable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }

    @DoNotInline
    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    @DoNotInline
    public static <T> SparseArray<T> getSparseParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> clazz) {
        return bundle.getSparseParcelableArray(key, clazz);
    }

    @DoNotInline
    public static <T> T[] getParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getParcelableArray(key, clazz);
    }

    @DoNotInline
    public static <T extends Serializable> T getSerializable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getSerializable(key, clazz);
    }
}
