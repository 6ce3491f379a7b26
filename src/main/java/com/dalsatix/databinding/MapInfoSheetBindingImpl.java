/*
 * Pushes the sheet's string values into its text views, rewriting only the views whose values
 * changed. Each string setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock, reports the change by property id and requests a rebind. executeBindings later takes and
 * clears the bits and calls setText for each view whose mask they hit. invalidateAll sets a bit
 * that every mask includes, so the first pass after construction fills all four text views.
 * setVariable routes values by property id to the same setters.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class MapInfoSheetBindingImpl extends MapInfoSheetBinding {

    /**
     * Maps view ids to slots 5 to 16 of the bindings array, so views found by id land at fixed
     * indices. Slots 0 to 4 hold the root and the four text views that show bound values.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_info_container, 5);
        sViewsWithIds.put(R.id.map_info_icon_layout, 6);
        sViewsWithIds.put(R.id.map_info_icon, 7);
        sViewsWithIds.put(R.id.premium_badge, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.map_info_divider_1, 10);
        sViewsWithIds.put(R.id.map_info_zoom_title, 11);
        sViewsWithIds.put(R.id.map_info_divider_2, 12);
        sViewsWithIds.put(R.id.map_info_description_title, 13);
        sViewsWithIds.put(R.id.map_info_divider_3, 14);
        sViewsWithIds.put(R.id.map_info_legends_button, 15);
        sViewsWithIds.put(R.id.map_info_divider_4, 16);
    }

    /**
     * Collects 17 views, slots 0 to 16, from the hierarchy in one pass, then hands the array to
     * the private constructor.
     */
    public MapInfoSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private MapInfoSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match where mapBindings put that view. For example, slot 1 is the title,
        // slot 2 the attribution, slot 3 the zoom and slot 4 the description text view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags on the views that were located by tag, now that they have been
        // collected.
        this.mapInfoAttribution.setTag(null);
        this.mapInfoDescription.setTag(null);
        this.mapInfoDrawer.setTag(null);
        this.mapInfoTitle.setTag(null);
        this.mapInfoZoom.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes all four values, null included, to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask in executeBindings, so
                // it alone forces each text view to be written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A null passed for id 34 fails when it is unboxed to
        // int.
        if (34 == variableId) {
            setScrollPadding((int) variable);
        }
        else if (3 == variableId) {
            setAttribution((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setZoom((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttribution(@Nullable java.lang.String Attribution) {
        this.mAttribution = Attribution;
        synchronized(this) {
            // Bit 0x2 is tested by the 0x22 mask for the attribution view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setScrollPadding(int ScrollPadding) {
        // Only stores the value. No bit is set, no change is reported and executeBindings never
        // reads it, so no view follows it.
        this.mScrollPadding = ScrollPadding;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setZoom(@Nullable java.lang.String Zoom) {
        this.mZoom = Zoom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attribution = mAttribution;
        java.lang.String zoom = mZoom;
        java.lang.String title = mTitle;
        java.lang.String description = mDescription;
        // Example: after only setTitle, dirtyFlags is 0x8. 0x28 & 0x8 is non-zero, while 0x22,
        // 0x30 and 0x24 each give 0, so only the title view is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoAttribution, attribution);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoDescription, description);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoTitle, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoZoom, zoom);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrollPadding
        flag 1 (0x2L): attribution
        flag 2 (0x4L): zoom
        flag 3 (0x8L): title
        flag 4 (0x10L): description
        flag 5 (0x20L): null
    flag mapping end*/
}
