/*
 * Plays an AnimationDrawable through an ObjectAnimator on its "currentIndex" property. A
 * FrameDurationInterpolator filled with each frame's duration is attached, and the animator's
 * duration is the sum of those durations. start, cancel and reverse go straight to the animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationAnimator extends DrawableTransition {
    public final boolean reversible;

    public final ObjectAnimator animator;

    public FrameAnimationAnimator(AnimationDrawable frameAnimationDrawable, boolean oneShot, boolean reversible) {
        // With oneShot true the index runs from frameCount-1 down to 0, otherwise from 0 up to
        // frameCount-1; for 4 frames and oneShot true that is 3 to 0.
        final int lastIndex = oneShot ? frameAnimationDrawable.getNumberOfFrames() - 1 : 0;
        final int firstIndex = oneShot ? 0 : frameAnimationDrawable.getNumberOfFrames() - 1;
        final FrameDurationInterpolator interpolator = new FrameDurationInterpolator();
        final int frameCount = frameAnimationDrawable.getNumberOfFrames();
        interpolator.frames = frameCount;
        if (interpolator.frameTimes == null || interpolator.frameTimes.length < frameCount) {
            interpolator.frameTimes = new int[frameCount];
        }
        final int[] frameTimes = interpolator.frameTimes;
        // Durations are stored in playback order, so they are read backwards when playing reversed
        int totalDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            // For 3 frames lasting 100, 50 and 200 ms with oneShot true, frameTimes becomes [200,
            // 50, 100] and totalDuration 350.
            frameTimes[i] = frameAnimationDrawable.getDuration(oneShot ? frameCount - i - 1 : i);
            totalDuration += frameTimes[i];
        }
        interpolator.totalDuration = totalDuration;
        final ObjectAnimator animator = ObjectAnimator.ofInt(frameAnimationDrawable, "currentIndex", lastIndex, firstIndex);
        // Starting this animator cancels any running ObjectAnimator with the same target and
        // property, so two playbacks of one drawable don't overlap.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        this.reversible = reversible;
        this.animator = animator;
    }

    @Override
    public final boolean isReversible() {
        return this.reversible;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }
}
