/*
 * Fades mProgress of the SwipeRefreshLayout from startAlpha to endAlpha, moving in a straight line
 * with the interpolated time.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {
            public final SwipeRefreshLayout swipeRefreshLayout;
            public final int startAlpha;
            public final int endAlpha;

            public ProgressAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int startAlpha, int endAlpha) {
                this.swipeRefreshLayout = swipeRefreshLayout;
                this.startAlpha = startAlpha;
                this.endAlpha = endAlpha;
            }

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The int cast truncates the blended value: startAlpha 76 and endAlpha 255 at time
                // 0.5 give 76 + 179 × 0.5 = 165.5, applied as 165.
                int newAlpha = (int) (startAlpha + (endAlpha - startAlpha) * interpolatedTime);
                swipeRefreshLayout.mProgress.setAlpha(newAlpha);
            }
        }
