/*
 * Concrete binding for the search query layout. It binds no variables, so its bind pass only
 * clears the dirty flag. A static id table lets the constructor find the search view and the
 * button by resource id, while the root is found by its tag.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.R;
import com.dalsatix.search.DiscoverSearchView;

public class LayoutSearchQueryBindingImpl extends LayoutSearchQueryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to binding slots: slot 1 gets the search view and slot 2 the button,
        // while slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_search_query, 1);
        sViewsWithIds.put(R.id.button_search_query, 2);
    }

    public LayoutSearchQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutSearchQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order (button, layout, search view), so
        // the indexes here are not ascending.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (LinearLayout) bindings[0]
            , (DiscoverSearchView) bindings[1]
            );
        // Only the root is cleared here, because the other two slots come from the id table.
        this.linearLayoutSearchQuery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so the first pass, like every later one, just resets it to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
