/*
 * Resolves the views of map_info_list by their ids and keeps a scroll padding value without
 * pushing it into any view. setScrollPadding only stores the int, and executeBindings only clears
 * the dirty flags. The padding is therefore available through getScrollPadding but never applied
 * here.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class MapInfoListBindingImpl extends MapInfoListBinding  {

    /**
     * Gives the button, close icon and list slots 1, 2 and 3, so mapBindings can place each by its
     * view id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public MapInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MapInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (34 == variableId) {
            // Unboxes the Object to an int: a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setScrollPadding((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScrollPadding(int ScrollPadding) {
        this.mScrollPadding = ScrollPadding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset even though no bit drives a view, so hasPendingBindings reports
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 1 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
