/*
 * Transition callback that records the composer animation in a shared AnimationStateHolder,
 * setting state 1 on start and 2 on end. On end it grows the RecyclerView's top padding by the top
 * view's height. It also sets the bottom padding large enough to clear the InputBox, or to keep
 * short content pushed down.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DownloadStatusFactory;
import app.util.DrawingFragment;

import zendesk.classic.messaging.ui.InputBox;

public final class ComposerScrollCallback extends DrawingFragment {
    public final AnimationStateHolder stateHolder;
    public final RecyclerView recyclerView;
    public final View topView;
    public final InputBox inputBox;
    public final int initialPaddingTop;

    public ComposerScrollCallback(AnimationStateHolder stateHolder, RecyclerView recyclerView, View topView, InputBox inputBox) {
        this.stateHolder = stateHolder;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.inputBox = inputBox;
        // Captured once at construction, before any transition changes the padding, so the bottom
        // calculation always uses the original top value.
        this.initialPaddingTop = this.recyclerView.getPaddingTop();
    }

    @Override
    public final void onEnd(DownloadStatusFactory transition) {
        RecyclerView recyclerView = this.recyclerView;
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingTop = recyclerView.getPaddingTop();
        int topHeight = this.topView.getHeight();
        // Bottom padding is max(input height, view height minus scroll range minus initial top).
        // For example, height 1000, range 400 and initial top 50 give 550, which beats an input
        // box of 120.
        recyclerView.setPadding(paddingLeft, paddingTop + topHeight, recyclerView.getPaddingRight(), Math.max(this.inputBox.getHeight(), recyclerView.getHeight() - recyclerView.computeVerticalScrollRange() - this.initialPaddingTop));
        this.stateHolder.state = 2;
    }

    @Override
    public final void onStart(DownloadStatusFactory transition) {
        this.stateHolder.state = 1;
    }
}
