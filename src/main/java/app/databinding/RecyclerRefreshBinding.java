package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feature.list.ElementRowAdapter;
import app.elementpage2.ElementPageViewModel;

/**
 * Puts the view model's row adapter on the recycler; the refresh layout is only held.
 */
public final class RecyclerRefreshBinding extends l_2 {

    public static final int listFlag;

    public RecyclerRefreshBinding(final d_2 bindingComponent, final View view, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ElementRowAdapter adapter;
        final ElementPageViewModel viewModel = this.viewModel;
        // Mask 0x3 is bit 0x1 (view model set in r0) plus bit 0x2 (set by d0). With no view model
        // the adapter is null, which detaches any earlier one.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            adapter = viewModel.rowDefinitionsAdapter;
        }
        else {
            adapter = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.n0();
    }

    @Override
    public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }


    @Override
    public final boolean r0(final int variableId, final Object variable) {
        // Only variable id 41 is taken, and it marks bit 0x1; any other id returns false.
        if (41 == variableId) {
            this.viewModel = (ElementPageViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            this.I(41);
            this.n0();
            return true;
        }
        return false;
    }

    public long pendingFlags;

    public final RecyclerView recyclerView;


    public final SwipeRefreshLayout refreshLayout;


    public ElementPageViewModel viewModel;

    static {
        listFlag = 0;
    }
}
