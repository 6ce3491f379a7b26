/*
 * Shows a list of StatView entries in a RecyclerView, each as a text label holding the entry's
 * name(). The list starts as null and is set by instantiateList. Until then the item count is
 * zero, so no rows are bound. onCreateViewHolder inflates stats_list_item with the stored context,
 * and onBindViewHolder casts the raw list element at the position to StatView and writes its name
 * into the holder's auto-sizing label.
 */
package com.dalsatix.statViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

import java.util.ArrayList;

public class ChildStatAdapter extends RecyclerView.Adapter<ChildStatAdapter.StatViewHolder> {

    public final Context context;
    /**
     * Raw type, so elements are cast to StatView when bound; null until instantiateList is called.
     */
    public ArrayList statViews;

    public ChildStatAdapter(Context appContext) {
        this.context = appContext;
    }

    public class StatViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public StatViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_stat_item);
            FrameLayout container = itemView.findViewById(com.dalsatix.R.id.fr_stat_item);
        }

        public void setView(String text) {
            label.setText(text);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(label, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Text shrinks or grows between 10 and 16 in steps of 2; the final argument is the
            // unit, and 2 equals TypedValue.COMPLEX_UNIT_SP, so the sizes are in sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    label, 10, 16,2, 2);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before instantiateList runs.
        return (statViews == null) ? 0 : statViews.size();
    }

    public void instantiateList(ArrayList<StatView> list) {
        // The list reference itself is kept, not copied.
        statViews = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildStatAdapter.StatViewHolder holder, int position) {
        // A non-StatView element would throw ClassCastException here.
        final StatView view = (StatView) statViews.get(position);
        holder.setView(view.name());
    }

    @NonNull
    @Override
    public ChildStatAdapter.StatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean shouldAttachToParentImmediately = false;
        int layoutIdStatItem = R.layout.stats_list_item;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Not attached to the parent here because RecyclerView adds the row itself.
        View viewStatItem = inflater.inflate(layoutIdStatItem, parent, shouldAttachToParentImmediately);
        return new StatViewHolder(viewStatItem);
    }
}
