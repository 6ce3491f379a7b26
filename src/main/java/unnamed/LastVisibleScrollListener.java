/*
 * On each scroll, records the last fully visible list position in the owner and keeps the one
 * recorded before it.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LastVisibleScrollListener extends RecyclerView.OnScrollListener {
    public final AdapterScrollHost owner;
    public final LinearLayoutManager layoutManager;

    public LastVisibleScrollListener(AdapterScrollHost owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // The old value is copied first; swapping these two lines would leave both fields equal.
        // The layout manager reports -1 when no item is fully visible.
        this.owner.previousLastVisible = this.owner.lastVisible;
        this.owner.lastVisible = this.layoutManager.findLastCompletelyVisibleItemPosition();
    }
}
