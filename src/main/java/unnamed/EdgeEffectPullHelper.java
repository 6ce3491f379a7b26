package unnamed;

import android.widget.EdgeEffect;

import androidx.annotation.DoNotInline;

/**
 * Calls {@link EdgeEffect#onPull(float, float)} from a method that is not inlined.
 */
public abstract class EdgeEffectPullHelper {
    /**
     * Kept out of line so the two-argument onPull call stays in its own method.
     */
    @DoNotInline
    public static void pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
