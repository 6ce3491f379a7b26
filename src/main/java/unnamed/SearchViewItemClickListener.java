/*
 * A suggestion-list click listener that tells the SearchView which position was clicked, passing
 * action key 0 and no action message. The clicked view and the row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchViewItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.searchView.onItemClicked(i, 0, null);
    }
}
