package com.dalsatix.view.generic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsatix.R;

/**
 * Linear layout whose content is kept at most maxContentWidth wide: on a wider screen the spare
 * width goes to the left and right padding, on top of the content padding hints. Without a
 * maxContentWidth attribute it lays out like a plain LinearLayout.
 */
public class MaxContentWidthLinearLayout extends LinearLayout {
    public final MaxContentWidthHelper maxContentWidthHelper = new MaxContentWidthHelper();

    public MaxContentWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxContentWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxContentWidthHelper.readAttributes(context, attrs, 0, 0);
    }

    public MaxContentWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxContentWidthHelper.readAttributes(context, attrs, defStyleAttr, 0);
    }

    public MaxContentWidthLinearLayout(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        maxContentWidthHelper.readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxContentWidthHelper.applyPadding(this, MeasureSpec.getSize(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Holds the maximum content width and the left and right content padding hints read from the
     * layout attributes.
     */
    public static class MaxContentWidthHelper {
        private int maxContentWidth;
        private int contentPaddingLeftHint;
        private int contentPaddingRightHint;

        void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.MaxContentWidthLinearLayout, defStyleAttr, defStyleRes);
            try {
                maxContentWidth = a.getDimensionPixelSize(
                        R.styleable.MaxContentWidthLinearLayout_maxContentWidth, 0);
                contentPaddingLeftHint = a.getDimensionPixelSize(
                        R.styleable.MaxContentWidthLinearLayout_contentPaddingLeftHint, 0);
                contentPaddingRightHint = a.getDimensionPixelSize(
                        R.styleable.MaxContentWidthLinearLayout_contentPaddingRightHint, 0);
            } finally {
                a.recycle();
            }
        }

        public int getMaxContentWidthPlusContentPaddingHints() {
            return maxContentWidth + contentPaddingLeftHint + contentPaddingRightHint;
        }

        /** Centers content of at most maxContentWidth in the given width; no cap when it is 0. */
        void applyPadding(View view, int width) {
            if (maxContentWidth <= 0) {
                return;
            }
            int extra = Math.max(0, (width - getMaxContentWidthPlusContentPaddingHints()) / 2);
            view.setPadding(
                    contentPaddingLeftHint + extra,
                    view.getPaddingTop(),
                    contentPaddingRightHint + extra,
                    view.getPaddingBottom());
        }
    }
}
