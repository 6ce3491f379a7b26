/*
 * Animator update listener that moves only the RecyclerView's top padding on each frame, to the
 * animator's current value. Left, right and bottom stay at the values read when the listener was
 * created.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingAnimatorUpdateListener(RecyclerView recyclerView, ValueAnimator animator) {
        this.recyclerView = recyclerView;
        this.animator = animator;
        this.paddingLeft = this.recyclerView.getPaddingLeft();
        this.paddingRight = this.recyclerView.getPaddingRight();
        this.paddingBottom = this.recyclerView.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The unboxing cast requires an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt; float values would throw ClassCastException.
        int paddingTop = (Integer) this.animator.getAnimatedValue();
        this.recyclerView.setPadding(this.paddingLeft, paddingTop, this.paddingRight, this.paddingBottom);
    }
}
