/*
 * Binds a layout made of a LinearLayout root holding a RecyclerView list. mapBindings fills two
 * slots, the root at 0 and the list at 1, and the list goes to the base class. The view model
 * variable is accepted but not stored, and executeBindings only clears the dirty flags, so
 * rebinding changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.dalsatix.android.gaiagps.pro.R;

public final class ChildListBinding extends AbstractRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChildListBinding(View root) {
            this(null, root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 10. A non-null value of another type throws ClassCastException;
        // null passes the cast.
        if (10 == variableId) {
            // The view model is only checked for its type; this layout keeps no reference to it
            ElementPageViewModel.class.cast(variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id, at slot 1; slot 0 for the root must come from the layout's
        // tags.
        sViewsWithIds.put(R.id.child_item_list, 1);
    }
        private ChildListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (RecyclerView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    
    }
}
