/*
 * Click handler for one recent-search row that passes the row's stored query to the adapter's
 * selection listener and then logs an analytics event that carries the same query.
 */
package com.dalsatix.search;

import android.view.View;

public final class RecentSearchClickListener implements View.OnClickListener {
    public final RecentSearchesAdapter.ViewHolder viewHolder;
    public final String query;

    public RecentSearchClickListener(RecentSearchesAdapter.ViewHolder viewHolder, String query) {
        this.viewHolder = viewHolder;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        RecentSearchesAdapter.ViewHolder viewHolder = this.viewHolder;
        RecentSearchesAdapter.RecentSearchSelectedListener recentSearchSelectedListener = viewHolder.adapter.listener;
        if (recentSearchSelectedListener != null) {
            recentSearchSelectedListener.onRecentSearchSelected(this.query);
        }
        // This runs even when no selection listener is set, so every click is counted.
        viewHolder.adapter.analyticsController.track("Select Recent Search", new SearchEventProperties(this));
    }
}
