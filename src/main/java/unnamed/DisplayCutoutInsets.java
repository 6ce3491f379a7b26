/*
 * Adds display-cutout support on top of WindowInsetsImpl by reading the cutout straight from the
 * wrapped platform WindowInsets. Consuming the cutout and fetching it both go through
 * platformInsets, and each result is wrapped in a fresh compat object instead of changing this
 * instance.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsImpl {
    public DisplayCutoutInsets(@NonNull WindowInsetsCompat windowInsetsCompat, @NonNull WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public DisplayCutoutInsets(@NonNull WindowInsetsCompat windowInsetsCompat, @NonNull DisplayCutoutInsets other) {
        super(windowInsetsCompat, other);
    }

    @Override
    @NonNull
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets other = (DisplayCutoutInsets) obj;
        // Equality needs both the platform insets and the displayCutoutCompat field to match.
        // hashCode uses only platformInsets, which stays consistent because equal objects always
        // have equal platform insets.
        if (!Objects.equals(this.platformInsets, other.platformInsets) || !Objects.equals(this.displayCutoutCompat, other.displayCutoutCompat)) {
            return false;
        }
        return true;
    }

    @Override
    @Nullable
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // When the platform insets have no cutout, this yields null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        // Each call builds a new DisplayCutoutCompat around the platform cutout.
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
