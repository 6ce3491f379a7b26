/*
 * Implements the activity tile binding. isSelected is passed as a boolean to
 * setActivityTileSelectedStyling for the image in slot 1, and it sets the second image, in slot 2,
 * to VISIBLE or GONE. setIsSelected sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and updates both images only when isSelected or invalidate-all
 * is set. The text view has no expression and is only held as a field.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuRecentsAdapterKt;

public class SelectableActivityTileBindingImpl extends SelectableActivityTileBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The text view has no expression, so it is placed by id into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 3);
    }
    // views
    @NonNull
    public final ImageView mboundView2;

    public SelectableActivityTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root, 1 and 2 the tagged images, and 3 the text view from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SelectableActivityTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The base class has no field for this second image, so it is kept here.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass updates both images.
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
        // Null is kept and read as false, so the tile renders as unselected until a value is set.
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
        int androidxDatabindingViewDataBindingSafeUnboxIsSelectedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected1 = false;

        // For example, setIsSelected(false) leaves 0x1, and 0x1 & 0x3 = 0x1. safeUnbox gives
        // false, so the tile is styled as unselected and the slot 2 image becomes GONE, giving up
        // its layout space.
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
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)?View.VISIBLE:View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsSelectedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected1)?(View.VISIBLE):(View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The styling helper gets the raw boolean, not the visibility value.
            ActivitiesMenuRecentsAdapterKt.setActivityTileSelectedStyling(this.imageView, androidxDatabindingViewDataBindingSafeUnboxIsSelected1);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSelectedViewVISIBLEViewGONE);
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
