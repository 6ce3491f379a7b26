/*
 * Connects the overlay-details layout to bindable values and pushes text and bottom padding into
 * its views. The public constructor maps the inflated hierarchy into a 15-slot array through
 * sViewsWithIds. The private constructor hands those slots to the superclass and calls
 * invalidateAll. Each setter stores its value, sets one bit in mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears the flags under the same lock and updates
 * only the views whose own bit, or the full-refresh bit 0x40, is set; setVariable routes numeric
 * variable ids to the typed setters.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class FragmentOverlayDetailsBindingImpl extends FragmentOverlayDetailsBinding {

    /**
     * Maps layout view ids to slot indexes. Slots 6 to 14 come from this table, while slots 0 to 5
     * are the root and the views whose tags are reset in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.opacity_text, 6);
        sViewsWithIds.put(R.id.opacity_slider, 7);
        sViewsWithIds.put(R.id.map_info_description_title, 8);
        sViewsWithIds.put(R.id.disclaimer_section, 9);
        sViewsWithIds.put(R.id.legend_section, 10);
        sViewsWithIds.put(R.id.legend_fragment_container, 11);
        sViewsWithIds.put(R.id.remove_btn, 12);
        sViewsWithIds.put(R.id.attribution_section, 13);
        sViewsWithIds.put(R.id.map_info_zoom_title, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView attributionText;

    public FragmentOverlayDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statements before
        // a this call. The 15 must equal the highest slot index plus one, here 14 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentOverlayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order, so each cast
        // picks a slot: the first argument is slot 13 (attribution_section) and the last is slot
        // 12 (remove_btn). A wrong index still compiles when the types match, and the wrong view
        // gets bound. Zero local fields are passed, which is why onFieldChange has nothing to
        // observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            );
        // After mapping, the tags on the root and on the five views that receive values are reset
        // to null.
        this.mapInfoDescription.setTag(null);
        this.mapInfoDisclaimer.setTag(null);
        this.mapInfoDrawer.setTag(null);
        this.mapInfoZoom.setTag(null);
        ((com.dalsatix.uiUtil.SingleFingerScrollView) bindings[0]).setTag(null);
        // attributionText belongs to this class rather than the superclass, so it is taken from
        // slot 4 here.
        this.attributionText = (android.widget.TextView) bindings[4];
        this.attributionText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so every bound view gets a
        // starting value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x40. Every mask in executeBindings includes 0x40, so all five
        // view updates run on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the setters and executeBindings, since mDirtyFlags is a plain
        // long that several methods read and write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids from the generated BR class
        boolean variableSet = true;
        // An unknown id returns false instead of throwing. Id 34 needs a non-null Integer: the
        // (int) cast unboxes, so null throws NullPointerException and any other type throws
        // ClassCastException. The String branches accept null.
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

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies listeners of property 34, then
     * schedules a rebind. The setters below follow the same order with their own bits, e.g.
     * setZoom sets 0x4, and the 0x44 mask then updates only mapInfoZoom.
     */
    @Override
    public void setScrollPadding(int ScrollPadding) {
        this.mScrollPadding = ScrollPadding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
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
    public void setZoom(@Nullable java.lang.String Zoom) {
        this.mZoom = Zoom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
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
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view gets one consistent value during
        // this pass.
        int scrollPadding = mScrollPadding;
        java.lang.String attribution = mAttribution;
        java.lang.String zoom = mZoom;
        java.lang.String disclaimer = mDisclaimer;
        java.lang.String description = mDescription;
        // Each mask is one variable's bit plus 0x40: description 0x20, disclaimer 0x10, padding
        // 0x1, zoom 0x4, attribution 0x2. With flags 0x24, only the description and zoom blocks
        // run.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoDescription, description);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoDisclaimer, disclaimer);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mapInfoDrawer, scrollPadding);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapInfoZoom, zoom);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributionText, attribution);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
