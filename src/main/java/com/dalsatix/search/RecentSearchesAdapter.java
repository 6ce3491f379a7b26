/*
 * A RecyclerView adapter that shows a list of recent search strings as rows built from
 * LayoutRecentSearchBinding. setRecentSearches replaces the whole list and redraws every row. Each
 * ViewHolder binds its row's text and a last-row flag through data binding and attaches a click
 * listener that carries that row's string. The selection listener and the analyticsController
 * field are set from outside, the latter by the Dagger members injector.
 */
package com.dalsatix.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.databinding.LayoutRecentSearchBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder> {
    public interface RecentSearchSelectedListener {
        void onRecentSearchSelected(String search);
    }

    public final ArrayList<String> recentSearches = new ArrayList<>();
    /**
     * Stays null until setRecentSearchSelectedListener is called, and may be set back to null.
     */
    @Nullable public RecentSearchSelectedListener listener;

    @Inject public AnalyticsController analyticsController;

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the final row is flagged: with 3 searches, position 2 gives 2 >= 2, so it is true,
        // while positions 0 and 1 are false.
        boolean isLastItem = position >= getItemCount() - 1;
        String search = recentSearches.get(position);
        holder.bind(isLastItem, search);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        var binding = LayoutRecentSearchBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(this, binding);
    }

    public void setRecentSearchSelectedListener(@Nullable RecentSearchSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null empties the list, and the redraw still runs, so the view shows zero rows.
     */
    public void setRecentSearches(@Nullable List<String> searches) {
        recentSearches.clear();
        if (searches != null) {
            recentSearches.addAll(searches);
        }
        // The whole list may have changed, so every row is invalidated rather than sending
        // item-level change notifications.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final RecentSearchesAdapter adapter;
        public final ViewDataBinding binding;

        public ViewHolder(@NonNull RecentSearchesAdapter adapter,
                          @NonNull LayoutRecentSearchBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }

        public void bind(boolean isLastItem, String search) {
            // A new listener is attached on every bind, so a recycled holder always carries the
            // search string of the row it currently shows.
            binding.getRoot().setOnClickListener(new RecentSearchClickListener(this, search));
            // data-binding variable ids for the search text and the last-item flag
            binding.setVariable(32, search);
            binding.setVariable(18, isLastItem);
            // Applies the pending variable changes now instead of on the next frame, so a recycled
            // row never shows its old text during layout.
            binding.executePendingBindings();
        }
    }
}
