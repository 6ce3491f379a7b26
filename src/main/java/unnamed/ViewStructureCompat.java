/*
 * Reads the extras Bundle of an autofill ViewStructure through a static helper marked not to be
 * inlined.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureCompat {
    @DoNotInline
    public static Bundle extrasOf(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
