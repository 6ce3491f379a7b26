package com.dalsatix.saveObjectFragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list layout whose rows are as tall as their content, so that all rows of a test fit on the screen. */
public final class WrapContentRows extends LinearLayoutManager {
    public WrapContentRows(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(c, attrs);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
