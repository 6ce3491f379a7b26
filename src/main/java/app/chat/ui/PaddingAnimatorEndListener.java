/*
 * Animator listener that records the animation phase in the shared AnimationStateHolder, 3 on
 * start and 4 on end. When the animation ends, it undoes its layout changes. The top view's top
 * margin returns to the value captured at construction and the view is hidden. The RecyclerView's
 * bottom padding becomes the InputBox height plus the bottom padding captured at construction.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class PaddingAnimatorEndListener extends AnimatorListenerAdapter {
    public final RecyclerView recyclerView;
    public final View topView;
    public final InputBox inputBox;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int initialTopMargin;
    public final int initialPaddingBottom;
    public final AnimationStateHolder stateHolder;

    public PaddingAnimatorEndListener(AnimationStateHolder stateHolder, ViewGroup.MarginLayoutParams layoutParams, RecyclerView recyclerView, View topView, InputBox inputBox) {
        super();
        this.stateHolder = stateHolder;
        this.layoutParams = layoutParams;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.inputBox = inputBox;
        // Both values are read in the constructor, so the listener must be built before the
        // animation alters the margin or padding.
        this.initialTopMargin = this.layoutParams.topMargin;
        this.initialPaddingBottom = this.recyclerView.getPaddingBottom();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.layoutParams.topMargin = this.initialTopMargin;
        // Reassigning the params requests a new layout so that the restored margin takes effect.
        this.topView.setLayoutParams(this.layoutParams);
        // 8 is View.GONE, so the view stops taking layout space.
        this.topView.setVisibility(8);
        RecyclerView recyclerView = this.recyclerView;
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingTop = recyclerView.getPaddingTop();
        int paddingRight = recyclerView.getPaddingRight();
        int inputHeight = this.inputBox.getHeight();
        // For example, an input height of 120 and a captured bottom of 16 give a bottom padding of
        // 136.
        recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, inputHeight + this.initialPaddingBottom);
        this.stateHolder.state = 4;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.stateHolder.state = 3;
    }
}
