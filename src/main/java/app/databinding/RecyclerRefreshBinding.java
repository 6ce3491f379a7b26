/*
 * Sets the adapter of a RecyclerView from an ElementViewModel, next to a SwipeRefreshLayout that
 * it only stores. setVariable(41, ...) keeps the model and sets bit 0x1, and invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings takes and clears the flags under the lock
 * and, when either bit is set, calls getElementRowDefinitionsAdapter and sets the result.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public final class RecyclerRefreshBinding extends ViewDataBinding {

    public static final int listFlag;

    public RecyclerRefreshBinding(final DataBindingComponent bindingComponent, final View view, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        // This constructor sets no flags and requests no rebind, so pendingFlags starts at 0, and
        // the list gets an adapter only after setVariable or invalidateAll.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ElementRowDefinitionsAdapter adapter;
        final ElementViewModel viewModel = this.viewModel;
        // A null model yields a null adapter, which setAdapter accepts, leaving the list without
        // one.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            adapter = viewModel.getElementRowDefinitionsAdapter();
        }
        else {
            adapter = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so field changes never mark anything dirty.
        return false;
    }


    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (41 == variableId) {
            this.viewModel = (ElementViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            this.notifyPropertyChanged(41);
            this.requestRebind();
            return true;
        }
        return false;
    }

    public long pendingFlags;

    public final RecyclerView recyclerView;


    public final SwipeRefreshLayout refreshLayout;


    public ElementViewModel viewModel;

    static {
        listFlag = 0;
    }
}
