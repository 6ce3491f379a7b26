/*
 * Binding with no variables around the RecyclerView of its base class. setVariable reports any ID
 * as set without storing it, and executeBindings only clears the dirty flags, so no view is
 * changed here.
 */
package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class RecyclerBinding extends ListBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.generic_recycler_view, 1);
    }

    /**
     * mDirtyFlags starts at zero and this constructor does not call invalidateAll, so nothing is
     * pending until a caller invalidates.
     */
    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single rebind-all bit keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 rebind all
    public long mDirtyFlags;
}
