/*
 * Implements the activity row binding. isSelected sets the image in slot 2 to VISIBLE or INVISIBLE
 * and passes the unboxed flag to setActivityRowSelectedTextStyling for the text view.
 * setIsSelected sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock and touches both views only when isSelected or invalidate-all is set. No fields
 * are observed, so onFieldChange always returns false.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.activities.activitiesmenu.ActivitiesMenuAdapterKt;

public class SelectableActivityRowBindingImpl extends SelectableActivityRowBinding  {

    // views
    @NonNull
    public final ImageView mboundView2;

    public SelectableActivityRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are null, so every view is found by its binding tag: 0 is the root, 1 the
        // text view and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SelectableActivityRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The image is kept here because the base class has no field for it.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass restyles both views.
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

    // Variable id 21 = isSelected
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted; any other id returns false.
        if (21 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        // Null is kept as it is and read as false, so a row that was never set renders as
        // unselected.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together keeps the bit of a setter that runs meanwhile
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        int androidxDatabindingViewDataBindingSafeUnboxIsSelected = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected1 = false;

        // For example, setIsSelected(true) leaves 0x1, and 0x1 & 0x3 = 0x1. safeUnbox gives true,
        // so the image turns VISIBLE; false or null gives INVISIBLE, which keeps the image's
        // layout space.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected1 = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSelected);
            // The styling helper gets the raw boolean, not the visibility value.
            ActivitiesMenuAdapterKt.setActivityRowSelectedTextStyling(this.textView, androidxDatabindingViewDataBindingSafeUnboxIsSelected1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): safeUnbox(isSelected) is false
        flag 3 (0x8L): safeUnbox(isSelected) is true
    flag mapping end*/
}
