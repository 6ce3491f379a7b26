/*
 * Stores a Size or SizeF in a Bundle under the given key by calling the Bundle's own putter,
 * passing a null value through unchanged. Each helper is marked DoNotInline so it stays in its own
 * method.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BundleSizeCompat {
    @DoNotInline
    @JvmStatic
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Nullable Size value) {
        bundle.putSize(key, value);
    }

    @DoNotInline
    @JvmStatic
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Nullable SizeF value) {
        bundle.putSizeF(key, value);
    }
}
