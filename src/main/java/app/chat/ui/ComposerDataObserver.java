/*
 * Adapter data observer that, when callback d fires, checks whether the list can still scroll
 * down. Only when it cannot does it post a task to the host's RecyclerView, so the task runs later
 * on that view's thread.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;

public final class ComposerDataObserver extends i1_2 {
    public final com.google.firebase.messaging.m_2 host;
    public final RecyclerView recyclerView;

    public ComposerDataObserver(com.google.firebase.messaging.m_2 host, RecyclerView recyclerView) {
        this.host = host;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void d(int start, int count) {
        // canScrollVertically(1) is false only at the bottom edge, so nothing is posted while the
        // user is scrolled up.
        if (!this.recyclerView.canScrollVertically(1)) {
            com.google.firebase.messaging.m_2 host = this.host;
            ((RecyclerView) host.c).post(new androidx.viewpager2.widget.q_2(3, 5, host));
        }

    }
}
