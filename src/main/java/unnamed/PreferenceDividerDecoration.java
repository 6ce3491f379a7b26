/*
 * Draws a divider under preference rows in a RecyclerView. getItemOffsets reserves dividerHeight
 * pixels below each row that qualifies, and onDrawOver paints the divider drawable into that gap.
 * Both rely on shouldDrawDivider, so the reserved space and the drawing stay in step.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public final PreferenceFragment fragment;
    public int dividerHeight;
    public boolean showLastDivider = true;

    public PreferenceDividerDecoration(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A row qualifies only if its holder is a PreferenceViewHolder that allows a divider below and
     * the next attached child allows one above. For the last attached child, showLastDivider
     * decides instead. Attached children are only the rows laid out on screen, so "last" means
     * last visible, not last in the adapter.
     */
    public final boolean shouldDrawDivider(View v, RecyclerView parent) {
        boolean nextAllowsAbove;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(v);
        if ((holder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) holder).isDividerAllowedBelow()) {
            boolean nextAllowed = this.showLastDivider;
            int index = parent.indexOfChild(v);
            if (index < parent.getChildCount() - 1) {
                RecyclerView.ViewHolder holder2 = parent.getChildViewHolder(parent.getChildAt(index + 1));
                if (!(holder2 instanceof PreferenceViewHolder) || !((PreferenceViewHolder) holder2).isDividerAllowedAbove()) {
                    nextAllowsAbove = false;
                } else {
                    nextAllowsAbove = true;
                }
                nextAllowed = nextAllowsAbove;
            }
            return nextAllowed;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (shouldDrawDivider(view, parent)) {
            outRect.bottom = this.dividerHeight;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childTop;
        // With no drawable set nothing is painted, but space is still reserved whenever
        // dividerHeight is nonzero.
        if (this.divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (shouldDrawDivider(child, parent)) {
                // getY includes translation, so the divider follows rows as they animate. Example:
                // a child at y 100 with height 48 and dividerHeight 2 gets a divider from 148 to
                // 150 across the full width.
                childTop = (int) child.getY();
                int bottom = childTop + child.getHeight();
                this.divider.setBounds(0, bottom, width, this.dividerHeight + bottom);
                this.divider.draw(c);
            }
        }
    }
}
