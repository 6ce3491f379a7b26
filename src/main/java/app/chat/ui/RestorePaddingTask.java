/*
 * Runnable posted by ComposerLayoutChangeListener mode 1. It makes the host RecyclerView's bottom
 * padding equal the InputBox's height. It then scrolls the list by the change in the laid-out
 * view's top, and does nothing when the padding already matches.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class RestorePaddingTask implements Runnable {
    public final ComposerLayoutChangeListener listener;
    public final int oldTop;
    public final int top;

    public RestorePaddingTask(ComposerLayoutChangeListener listener, int oldTop, int top) {
        this.listener = listener;
        this.oldTop = oldTop;
        this.top = top;
    }

    @Override
    public final void run() {
        ComposerLayoutChangeListener listener = this.listener;
        int paddingLeft = ((RecyclerView) ((com.google.firebase.messaging.m_2) listener.host).c).getPaddingLeft();
        int paddingRight = ((RecyclerView) ((com.google.firebase.messaging.m_2) listener.host).c).getPaddingRight();
        int paddingTop = ((RecyclerView) ((com.google.firebase.messaging.m_2) listener.host).c).getPaddingTop();
        int height = ((InputBox) listener.target).getHeight();
        // Comparing first means a repeat run with an unchanged height neither pads nor scrolls.
        // When they differ, oldTop 800 and top 650 lead to scrollBy(0, 150).
        if (height != ((RecyclerView) ((com.google.firebase.messaging.m_2) listener.host).c).getPaddingBottom()) {
            ((RecyclerView) ((com.google.firebase.messaging.m_2) listener.host).c).setPadding(paddingLeft, paddingTop, paddingRight, height);
            ((RecyclerView) ((com.google.firebase.messaging.m_2) this.listener.host).c).scrollBy(0, this.oldTop - this.top);
        }

    }
}
