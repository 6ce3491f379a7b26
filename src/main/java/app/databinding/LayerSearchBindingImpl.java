/*
 * Finds a search view and a recycler under a root view and binds no data of its own. The public
 * constructor maps the view tree into a three-slot array and hands slots 2 and 1 to the base. It
 * then marks everything dirty so a first executeBindings runs, which only clears the flags.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.search.LayerSearchView;

public final class LayerSearchBindingImpl extends LayerSearchBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public LayerSearchBindingImpl(@androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills slot 0 with the root and fills slots 1 and 2 with the views whose ids
        // sViewsWithIds lists.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private LayerSearchBindingImpl(android.view.View root, Object[] bindings) {
        // The recycler from slot 2 goes before the search view from slot 1, matching the base
        // constructor's parameter order.
        super(null, root, (RecyclerView) bindings[2], (LayerSearchView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This initializer runs after the super call returns, and the constructor's invalidateAll then
     * replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
