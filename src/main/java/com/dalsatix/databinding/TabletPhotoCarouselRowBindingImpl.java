/*
 * Binds the tablet photo carousel row. An id map places eight views into slots 1 to 8 of a
 * nine-slot array, with the root FrameLayout in slot 0, and the constructor hands them to the base
 * type. No model expression is bound, so there are no local fields, onFieldChange always returns
 * false and executeBindings only clears the dirty flags.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class TabletPhotoCarouselRowBindingImpl extends TabletPhotoCarouselRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to the bindings slot the constructor reads, and the numbers
        // must match the casts below: slot 2, for example, is cast to GalleryViewPager.
        sViewsWithIds.put(R.id.gallery_root, 1);
        sViewsWithIds.put(R.id.view_pager_gallery_element, 2);
        sViewsWithIds.put(R.id.frame_layout_gallery_element, 3);
        sViewsWithIds.put(R.id.pager_indicator_gallery_element, 4);
        sViewsWithIds.put(R.id.tablet_photo_row, 5);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 6);
        sViewsWithIds.put(R.id.image_container, 7);
        sViewsWithIds.put(R.id.indicator, 8);
    }
    // bit 1: invalidate all
    public long mDirtyFlags = -1L;

    public TabletPhotoCarouselRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TabletPhotoCarouselRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this binding calls updateLiveDataRegistration, so no observer
        // slots are needed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalsatix.elementpages.toyota.CircleIndicator) bindings[8]
            , (com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dalsatix.elementpages.ui.GalleryViewPager) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        // Variable id 10 goes to setData and any other id returns false; the cast throws if the
        // object is neither null nor an ElementViewModel.
        if (10 == variableId) {
            setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
        // Only stores the model for getData: no dirty bit is set and no rebind is requested,
        // because executeBindings reads nothing from it.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which lets hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
