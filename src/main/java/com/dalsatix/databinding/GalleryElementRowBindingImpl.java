/*
 * Concrete binding for the gallery row. It finds the three child views by id into slots 1–3, with
 * the ConstraintLayout root in slot 0. It keeps the usual dirty-flag cycle but sets nothing on any
 * view. setData only stores the model, no field is observed, onFieldChange always returns false
 * and executeBindings only clears the flags.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.R;
import com.dalsatix.elementpages.ui.GalleryViewPager;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class GalleryElementRowBindingImpl extends GalleryElementRowBinding  {

    /**
     * Maps view ids to the slots the private constructor reads: 1 is the pager, 2 is the frame and
     * 3 is the indicator.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_gallery_element, 1);
        sViewsWithIds.put(R.id.frame_layout_gallery_element, 2);
        sViewsWithIds.put(R.id.pager_indicator_gallery_element, 3);
    }

    public GalleryElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots with no include table; only the root and the three id-mapped views are
        // collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GalleryElementRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which handles no slot.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (IndefinitePagerIndicator) bindings[3]
            , (GalleryViewPager) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses. setData sets no bit and requests no
                // rebind, so hasPendingBindings stays false after a new model is stored.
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
        // 10 is the variable id for data; any other id returns false.
        if (10 == variableId) {
            setData((ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ElementViewModel Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which ends the pending state begun by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
