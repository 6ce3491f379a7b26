/*
 * Row holder for RecentSearchAdapter: it keeps the adapter and the row's binding, typed as the
 * general ViewDataBinding, and passes a view from the binding to RecyclerView as the item view.
 */
package app.search;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewSearchRecentBinding;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public final RecentSearchAdapter adapter;

    public RecentSearchViewHolder(RecentSearchAdapter recentSearchAdapter,
                                  ViewSearchRecentBinding viewSearchRecentBinding) {
        super(viewSearchRecentBinding.p);

        this.adapter = recentSearchAdapter;
        this.binding = viewSearchRecentBinding;
    }
}
