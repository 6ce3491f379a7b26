/*
 * RecyclerView adapter for a list of recent search strings. Each row is inflated from
 * layout_recent_search. Binding attaches a new ActionClickListener carrying the holder and query
 * text, then pushes the text and a last-row flag into the binding.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewSearchRecentBinding;
import app.search4.SearchCategoriesRefreshListener;

import com.dalsatix.android.gaiagps.pro.R;

import platform.AnalyticsController;

import java.util.ArrayList;

public final class RecentSearchAdapter extends RecyclerView.Adapter {
    /**
     * Query strings are shown in the order the list holds them; the adapter never sorts or removes
     * entries.
     */
    public final ArrayList items = new ArrayList();

    public AnalyticsController analytics;

    public SearchCategoriesRefreshListener categoryHelper;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z;
        RecentSearchViewHolder recentSearchViewHolder = (RecentSearchViewHolder) holder;
        ArrayList arrayList = this.items;
        // True only for the last position: with 4 items, only position 3 sets it.
        if (i >= arrayList.size() - 1) {
            z = true;
        } else {
            z = false;
        }
        String str = (String) arrayList.get(i);
        ViewDataBinding viewSearchRecentBinding = recentSearchViewHolder.binding;
        // A new listener on each bind keeps the query in step with whatever the recycled holder
        // now shows.
        viewSearchRecentBinding.p.setOnClickListener(new ActionClickListener(0, recentSearchViewHolder, str));
        viewSearchRecentBinding.setVariable(33, str);
        viewSearchRecentBinding.setVariable(19, Boolean.valueOf(z));
        viewSearchRecentBinding.Y();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, so every row uses the same layout, which is inflated unattached for
        // RecyclerView to add.
        return new RecentSearchViewHolder(this, (ViewSearchRecentBinding) DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()), R.layout.layout_recent_search, viewGroup, false));
    }
}
