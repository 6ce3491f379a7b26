/*
 * Layout-change listener whose behaviour, and the types of host and target, are picked by mode.
 * Mode 0 posts a task to the host's RecyclerView when the view's bottom moved up and the adapter's
 * last position equals the host's b value. Mode 1 posts a RestorePaddingTask carrying the old and
 * new top on every layout change. Other modes pass the target view to a LayoutCallback, but only
 * while that view is visible.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.LayoutCallback;

public final class ComposerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object host;
    public final Object target;

    public ComposerLayoutChangeListener(int mode, Object host, Object target) {
        this.mode = mode;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0: {
                // bottom < oldBottom means the view's bottom edge rose, for example bottom 900
                // against oldBottom 1200.
                if (bottom < oldBottom && ((ComposerAdapter) this.target).getItemCount() - 1 == ((com.google.firebase.messaging.m_2) this.host).b) {
                    ((RecyclerView) ((com.google.firebase.messaging.m_2) this.host).c).post(new androidx.viewpager2.widget.q_2(1, 5, (com.google.firebase.messaging.m_2) this.host));
                }

                return;
            }
            case 1: {
                ((RecyclerView) ((com.google.firebase.messaging.m_2) this.host).c).post(new RestorePaddingTask(this, oldTop, top));
                return;
            }
            default: {
                View targetView = (View) this.target;
                // 0 is View.VISIBLE, so an invisible or gone target is ignored.
                if (targetView.getVisibility() == 0) {
                    ((LayoutCallback) this.host).onVisibleLayout(targetView);
                }

            }
        }
    }
}
