/*
 * Forwards scroll events from the emoji grid to the emoji view's optional listener k. It also
 * hides or shows divider f in header c, depending on whether the first item is fully visible.
 * dividerHidden holds the last state set, starting at true, so visibility changes only when that
 * state flips. When the theme always shows the divider, visibility is left alone.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.AXEmojiManager;
import com.aghajari.emojiview.view.AXEmojiView;

public final class EmojiScrollListener extends RecyclerView.OnScrollListener {
    public boolean dividerHidden;
    public final AXEmojiView emojiView;

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.OnScrollListener customScrollListener = this.emojiView.k;
        if (customScrollListener != null) {
            customScrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AXEmojiView emojiView = this.emojiView;
        RecyclerView.OnScrollListener listener;
        // With a null RecyclerView nothing is forwarded; the divider is only hidden, if the theme
        // allows it.
        if (recyclerView == null) {
            if (!AXEmojiManager.getEmojiViewTheme().isAlwaysShowDividerEnabled() && !this.dividerHidden) {
                this.dividerHidden = true;
                com.aghajari.emojiview.view.b header = emojiView.c;
                if (header != null) {
                    header.f.setVisibility(8);
                }
            }
            return;
        }
        // A vertical delta of zero is ignored entirely. A delta of 1 is passed on as 0, so
        // listeners see (dx, 0) instead of (dx, 1).
        if (dy == 0) {
            return;
        }
        if (dy == 1) {
            dy = 0;
        }
        super.onScrolled(recyclerView, dx, dy);
        listener = emojiView.k;
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
        if (!AXEmojiManager.getEmojiViewTheme().isAlwaysShowDividerEnabled()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // The layout manager must be a GridLayoutManager, or this cast throws.
            int firstVisible = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // The divider is hidden (GONE) while the grid has children and item 0 is fully
            // visible. It is shown again (VISIBLE) once the grid scrolls away or has no children.
            if (layoutManager.getChildCount() > 0 && firstVisible == 0) {
                if (!this.dividerHidden) {
                    this.dividerHidden = true;
                    com.aghajari.emojiview.view.b header = emojiView.c;
                    if (header != null) {
                        header.f.setVisibility(8);
                    }
                }
            } else if (this.dividerHidden) {
                this.dividerHidden = false;
                com.aghajari.emojiview.view.b header = emojiView.c;
                if (header != null) {
                    header.f.setVisibility(0);
                }
            }
        }
    }

    public EmojiScrollListener(AXEmojiView emojiView) {
        super();
        this.dividerHidden = true;
        this.emojiView = emojiView;
    }
}
