/*
 * Maps animation time t to 1 - e^(-10t)·cos(8t), which is 0 at t = 0 and settles toward 1 while
 * swinging above and below it.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DampedOscillationInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float time) {
        return (float) (-1.0d * Math.pow(Math.E, -time / 0.1d) * Math.cos(8 * time) + 1.0d);
    }
}
