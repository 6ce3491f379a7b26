/*
 * Holds MotionLayout state, transition and progress requests until applyPendingChanges pushes them
 * onto the layout. A value of −1 means no state or transition was requested, and NaN means no
 * progress value was set.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionStateApplier {
    public final MotionLayout layout;
    public float progress;
    public float pendingProgress;
    public int pendingState;
    public int pendingTransition;

    public MotionStateApplier(MotionLayout layout) {
        this.layout = layout;
        this.progress = Float.NaN;
        this.pendingProgress = Float.NaN;
        this.pendingState = -1;
        this.pendingTransition = -1;
    }

    public final void applyPendingChanges() {
        // With only a transition, transitionToState is used. With only a state, setState(state,
        // −1, −1) is used. With both, setTransition treats them as the begin and end of the
        // transition. The layout is then moved to TrackingPhase.SETUP.
        if (this.pendingState != -1 || this.pendingTransition != -1) {
            if (this.pendingState == -1) {
                this.layout.transitionToState(this.pendingTransition);
            } else {
                int i = this.pendingTransition;
                if (i == -1) {
                    this.layout.setState(this.pendingState, -1, -1);
                } else {
                    this.layout.setTransition(this.pendingState, i);
                }
            }
            this.layout.setState(TrackingPhase.SETUP);
        }
        // If the second progress value is NaN, progress alone is applied when set. This path
        // returns before the reset, so the pending fields stay set and a later call applies them
        // again.
        if (Float.isNaN(this.pendingProgress)) {
            if (Float.isNaN(this.progress)) {
                return;
            }
            this.layout.setProgress(this.progress);
            return;
        }
        // MotionLayout takes the second argument as a velocity. Only this path clears all four
        // fields.
        this.layout.setProgress(this.progress, this.pendingProgress);
        this.progress = Float.NaN;
        this.pendingProgress = Float.NaN;
        this.pendingState = -1;
        this.pendingTransition = -1;
    }
}
