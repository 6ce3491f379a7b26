/*
 * Sets a RecyclerView's adapter from an ElementViewModel. setVariable with id 41 stores the model,
 * sets bit 0x1 and requests a rebind; executeBindings then asks the model for its row-definitions
 * adapter and puts it on the list. invalidateAll sets bit 0x2, so both kinds of change pass the
 * 0x3 test, and pendingFlags is read and written under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public final class RecyclerOnlyBinding extends ViewDataBinding {

    public static final int flag;

    public RecyclerOnlyBinding(final View view) {
        // Two slots, the root at 0 and the list at 1; no id map is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // Views are looked up in the layout once and handed on from here.
    private RecyclerOnlyBinding(final View view, final Object[] bindings) {
        super(null, view, 0);
        this.recyclerView = (RecyclerView)bindings[1];
        // Replaced by 2 when invalidateAll runs at the end of this constructor, after recyclerView
        // is assigned, which executeBindings needs.
        this.pendingFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
        // With a null view model the adapter stays null, so setVariable(41, null) followed by a
        // rebind leaves the list with no adapter.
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
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Any other id returns false and changes nothing.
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


    public ElementViewModel viewModel;

    static {
        flag = 0;
    }
}
