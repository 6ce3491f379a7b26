/*
 * WorkManager input merger factory that returns null for every class name, leaving merger creation
 * to WorkManager's default fallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.InputMerger;
import androidx.work.InputMergerFactory;

public final class NoOpInputMergerFactory extends InputMergerFactory {
    @Nullable
    @Override
    public InputMerger createInputMerger(@NonNull String inputMergerClassName) {
        return null;
    }
}
