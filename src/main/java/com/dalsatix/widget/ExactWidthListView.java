/*
 * A ListView that always measures its width as exact, so the list takes the full width its parent
 * offers.
 */
package com.dalsatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExactWidthListView extends ListView {

    public ExactWidthListView(Context context) {
        super(context);
    }

    public ExactWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactWidthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExactWidthListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The size is kept but the mode becomes EXACTLY. For example, an AT_MOST 600 spec turns
        // into EXACTLY 600, while a spec with size 0 gives a list 0 pixels wide. The height spec
        // is passed through untouched.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
