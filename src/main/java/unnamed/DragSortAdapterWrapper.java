/*
 * Wraps a ListAdapter for a DragSortListView. Data, id, type and enabled queries pass straight
 * through, and only getView changes. Each row from the inner adapter is placed inside a
 * DragSortItemView, a checkable one when the row is Checkable, and a recycled row reuses its
 * wrapper. The constructor registers an observer on the inner adapter, which ties this wrapper to
 * the adapter's data-set notifications.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListAdapter;

import com.mobeta.android.dslv.DragSortItemView;
import com.mobeta.android.dslv.DragSortItemViewCheckable;
import com.mobeta.android.dslv.DragSortListView;

public final class DragSortAdapterWrapper extends BaseAdapter {
    public final DragSortListView dragSortListView;
    public final ListAdapter adapter;

    public DragSortAdapterWrapper(DragSortListView dragSortListView, ListAdapter adapter) {
        this.dragSortListView = dragSortListView;
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(new AdapterChangeObserver(this, dragSortListView, 0));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int i) {
        return adapter.isEnabled(i);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int i) {
        return adapter.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return adapter.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return adapter.getItemViewType(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DragSortItemView dragSortItemView;
        // A non-null convertView is taken to be a wrapper made by this method, and its first child
        // is offered to the inner adapter for reuse.
        if (view != null) {
            // re-use the old DragSortItemView and replace its wrapped child
            // when the adapter hands back a different view.
            dragSortItemView = (DragSortItemView) view;

            // get the original wrapped view
            final View oldChild = dragSortItemView.getChildAt(0);
            View innerView = adapter.getView(i, oldChild, dragSortListView);

            // When the adapter returns a different view instead of reusing the old child, the old
            // child is removed, so the wrapper keeps its row at index 0.
            if (innerView != oldChild) {
                if (oldChild != null) {
                    dragSortItemView.removeViewAt(0);
                }

                dragSortItemView.addView(innerView);
            }
        } else {
            View innerView = adapter.getView(i, null, dragSortListView);
            // A newly built row may already have a parent, and it is detached first because
            // addView throws for a view that already has a parent.
            if (innerView.getParent() != null) {
                ((ViewGroup) innerView.getParent()).removeView(innerView);
            }

            if (innerView instanceof Checkable) {
                dragSortItemView = new DragSortItemViewCheckable(dragSortListView.getContext());
            } else {
                dragSortItemView = new DragSortItemView(dragSortListView.getContext());
            }

            // The row gets AbsListView layout params: full width, with height taken from the
            // content.
            dragSortItemView.setLayoutParams(
                    new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT
                    )
            );
            dragSortItemView.addView(innerView);
        }
        int dragPosX = DragSortListView.DRAG_POS_X;
        // Both paths end here. The wrapper is passed to the list's b together with a position
        // counted with header views, so row 2 under one header becomes 3.
        dragSortListView.b(dragSortItemView, i + dragSortListView.getHeaderViewsCount(), true);
        return dragSortItemView;
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }
}
