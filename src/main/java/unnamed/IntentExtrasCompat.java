/*
 * Static wrappers around the class-checked Intent extra getters, which exist only from API 33, so
 * callers must check the SDK level first. Each call sits in its own @DoNotInline method, which
 * keeps the newer API reference out of the callers' bodies.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentExtrasCompat {

    /**
     * Arguments pass straight through, and the result is whatever Intent returns, including null
     * when no matching extra is found.
     */
    @DoNotInline
    public static <T> T[] getParcelableArrayExtra(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getParcelableArrayExtra(name, clazz);
    }

    @DoNotInline
    public static <T> ArrayList<T> getParcelableArrayListExtra(@NonNull Intent intent, @Nullable String name, @NonNull Class<? extends T> clazz) {
        return intent.getParcelableArrayListExtra(name, clazz);
    }

    @DoNotInline
    public static <T> T getParcelableExtra(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getParcelableExtra(name, clazz);
    }

    @DoNotInline
    public static <T extends Serializable> T getSerializableExtra(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getSerializableExtra(name, clazz);
    }
}
