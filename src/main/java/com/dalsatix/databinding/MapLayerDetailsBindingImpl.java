/*
 * Pushes the layer details values into their views: four strings into text views and the scroll
 * padding into the bottom padding of the drawer layout. Each active setter stores its value, sets
 * one bit in mDirtyFlags under the object's lock, reports the change by property id and requests a
 * rebind. executeBindings takes and clears the bits and updates each view whose mask they hit.
 * invalidateAll sets bit 0x40, which every mask contains, so the first pass writes every bound
 * view. The title is stored but never shown.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;
import com.dalsatix.uiUtil.SingleFingerScrollView;

public class MapLayerDetailsBindingImpl extends MapLayerDetailsBinding {

    /**
     * Maps view ids to slots 6 to 13 of the bindings array. Slots 0 to 5 hold the scroll view root
     * and the five views with bound values, one of which has no field in the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_layer_details_container, 6);
        sViewsWithIds.put(R.id.description_section, 7);
        sViewsWithIds.put(R.id.map_info_description_title, 8);
        sViewsWithIds.put(R.id.disclaimer_section, 9);
        sViewsWithIds.put(R.id.legend_section, 10);
        sViewsWithIds.put(R.id.legend_fragment_container, 11);
        sViewsWithIds.put(R.id.attribution_section, 12);
        sViewsWithIds.put(R.id.map_info_zoom_title, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;

    public MapLayerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 views, slots 0 to 13, in one pass, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MapLayerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match where mapBindings placed each view. For example, slot 1 is the drawer
        // layout, slot 2 the description, slot 3 the disclaimer and slot 5 the zoom view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags on views that were located by tag, including the scroll view at slot 0
        // and the attribution view, once they are collected.
        this.mapInfoDescription.setTag(null);
        this.mapInfoDisclaimer.setTag(null);
        this.mapInfoDrawer.setTag(null);
        this.mapInfoZoom.setTag(null);
        ((SingleFingerScrollView) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes every bound value, including nulls and a padding
        // of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is in every mask in executeBindings, so it
                // alone forces a full pass.
                mDirtyFlags = 0x40L;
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
        else if (12 == variableId) {
            setDisclaimer((java.lang.String) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDisclaimer(@Nullable java.lang.String Disclaimer) {
        this.mDisclaimer = Disclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setScrollPadding(int ScrollPadding) {
        this.mScrollPadding = ScrollPadding;
        synchronized(this) {
            // Bit 0x1 is tested by the 0x41 mask, which updates the drawer's bottom padding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the value. Bit 0x8 is never set and executeBindings never reads the title,
        // so no view shows it.
        this.mTitle = Title;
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
        // Bits are copied and cleared under the lock, so a setter running during the pass marks
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scrollPadding = this.mScrollPadding;
        java.lang.String attribution = mAttribution;
        java.lang.String zoom = mZoom;
        java.lang.String disclaimer = mDisclaimer;
        java.lang.String description = mDescription;
        // Example: after only setDisclaimer, dirtyFlags is 0x10. 0x50 & 0x10 is non-zero, while
        // 0x60, 0x41, 0x44 and 0x42 each give 0, so only the disclaimer view is rewritten.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoDescription, description);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoDisclaimer, disclaimer);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The scroll padding becomes the bottom padding of the drawer, so content can scroll
            // clear of whatever covers the lower edge by that many pixels.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mapInfoDrawer, scrollPadding);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoZoom, zoom);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Attribution goes to the view held only by this class, not to a base class field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attribution);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrollPadding
        flag 1 (0x2L): attribution
        flag 2 (0x4L): zoom
        flag 3 (0x8L): title
        flag 4 (0x10L): disclaimer
        flag 5 (0x20L): description
        flag 6 (0x40L): null
    flag mapping end*/
}
