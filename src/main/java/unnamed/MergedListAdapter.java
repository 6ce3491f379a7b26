/*
 * Shows two lists one after the other in a RecyclerView, old items first and new ones after. Every
 * entry is treated as a ListItem that supplies its id, its view type and its binding. setItems
 * replaces both lists and rebuilds the combined list that every lookup reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MergedListAdapter extends RecyclerView.Adapter {
    public List oldItems = new ArrayList();
    public List newItems = new ArrayList();
    public ArrayList items = new ArrayList();

    public final void setItems(List olds, List news) {
        // The combined list is a new copy, so later changes to olds or news do not show until
        // setItems runs again. Example: 2 old and 3 new items give old at positions 0-1 and new at
        // 2-4.
        ArrayList combined = new ArrayList(olds.size() + news.size());
        combined.addAll(olds);
        combined.addAll(news);
        this.oldItems = olds;
        this.newItems = news;
        this.items = combined;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final long getItemId(int position) {
        return ((ListItem) items.get(position)).id;
    }

    public final int getItemViewType(int position) {
        return ((ListItem) items.get(position)).type;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListItem) items.get(position)).update(holder.itemView);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the layout resource of the row
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the XML layout parameters apply and
        // RecyclerView adds the view itself.
        View view = inflater.inflate(viewType, parent, false);
        return new RowViewHolder(view);
    }
}
