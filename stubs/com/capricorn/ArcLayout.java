// Stand-in for ArcMenu (not served here): lays its children out on an arc around its center; collapsed it shows none.
package com.capricorn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {
    public static final float DEFAULT_FROM_DEGREES = 270f, DEFAULT_TO_DEGREES = 360f;
    private int childSize = 48;
    private boolean expanded;

    public ArcLayout(Context context) { super(context); }

    public int getChildSize() { return childSize; }
    public void setChildSize(int size) { childSize = size; requestLayout(); }
    public boolean isExpanded() { return expanded; }
    public void expand() {
        if (!expanded) switchState(true);
    }
    /**
     * showAnimation is ignored here: children are shown or hidden at once, where the ArcMenu
     * library animates them out along the arc.
     */
    public void switchState(boolean showAnimation) {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        requestLayout();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = childSize * 4;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
        setMeasuredDimension(size, size);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        float cx = (r - l) / 2f, cy = (b - t) / 2f, radius = childSize * 1.5f;
        for (int i = 0; i < n; i++) {
            double deg = DEFAULT_FROM_DEGREES + (n == 1 ? 0 : (DEFAULT_TO_DEGREES - DEFAULT_FROM_DEGREES) * i / (n - 1));
            int x = (int) (cx + radius * Math.cos(Math.toRadians(deg)) - childSize / 2f), y = (int) (cy + radius * Math.sin(Math.toRadians(deg)) - childSize / 2f);
            View c = getChildAt(i);
            c.layout(x, y, x + childSize, y + childSize);
        }
    }
}
