/*
 * A search view for the main screen. Every constructor removes the view's width cap and sets the
 * query hint from string resources. It also exposes a SearchExpandListener instance for a menu
 * item to use.
 */
package com.dalsatix.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.dalsatix.R;

public class MainSearchView extends CustomSearchView {

    public MenuItem.OnActionExpandListener onActionExpandListener = new SearchExpandListener();

    public MainSearchView(final Context context) {
        super(context);
        configure();
    }

    public MainSearchView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public MainSearchView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Integer.MAX_VALUE lets the view grow to whatever width its parent allows.
        setMaxWidth(Integer.MAX_VALUE);
        setQueryHint(getResources().getString(R.string.search_hint));
    }
}
