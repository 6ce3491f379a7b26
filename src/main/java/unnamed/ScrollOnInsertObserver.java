package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/* Posts a task to the host when items are inserted while the list cannot scroll further down. */
public final class ScrollOnInsertObserver extends RecyclerView.AdapterDataObserver {
  public final RecyclerView recyclerView;
  public final AdapterScrollHost adapter;

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
     // Posts only when the list cannot scroll further down. Inserts while scrolled up are left
     // alone.
     if (!this.recyclerView.canScrollVertically(1)) {
        PostedRunnable runnable = new PostedRunnable(3, 4, this.adapter);
        this.adapter.view.post(runnable);
     }
  }

  public ScrollOnInsertObserver(AdapterScrollHost adapter, RecyclerView recyclerView) {
     super();
     this.adapter = adapter;
     this.recyclerView = recyclerView;
  }
}
