package com.dalsatix.search;

import android.view.MenuItem;

import com.dalsatix.MapApplication;

/**
 * Hides the main activity's other menu items while the search view is expanded and shows them again on collapse.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    /**
     * Returning true lets the collapse go ahead.
     */
    @Override
    public final boolean onMenuItemActionCollapse(final MenuItem item) {
        MapApplication.getInstance().getMainActivity().showMenuItems();
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(final MenuItem item) {
        // The expanding item is passed so that it stays visible while the others hide.
        MapApplication.getInstance().getMainActivity().hideMenuItemsExcept(item);
        return true;
    }
}
