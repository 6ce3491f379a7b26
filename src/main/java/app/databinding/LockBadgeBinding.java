/*
 * Binds three Boolean variables to three badge images: selected switches between lockBadge and
 * starBadge, enabled shows or hides badgeView, and visible picks which drawable badgeView shows.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and updates only the views whose inputs
 * changed. invalidateAll sets the rebind-all bit 0x8, which all three masks in executeBindings
 * include, so the first pass after construction applies every variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import com.dalsatix.android.gaiagps.pro.R;

public final class LockBadgeBinding extends ToggleRowBinding {

    /**
     * Maps the IDs of the image and text views to slots 4 and 5 of the array mapBindings fills;
     * slots 0 to 3 hold the root container and the three badges.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }
    // views
    public final android.widget.ImageView badgeView;
    public final android.widget.ImageView lockBadge;
    public final android.widget.ImageView starBadge;

    public LockBadgeBinding(View root) {
        // Six slots: 0 is the root LinearLayout passed up as the container, 1 to 3 the badge
        // images, 4 and 5 the image and text views passed to the superclass.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private LockBadgeBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.badgeView = (android.widget.ImageView) bindings[1];
        // Each tag is cleared once its view has been captured in a field.
        this.badgeView.setTag(null);
        this.lockBadge = (android.widget.ImageView) bindings[2];
        this.lockBadge.setTag(null);
        this.starBadge = (android.widget.ImageView) bindings[3];
        this.starBadge.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending single-variable bits; 0x8 alone is
                // enough because it appears in every mask executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the all-ones value the field holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // IDs 22, 21 and 20 route to selected, enabled and visible. A value that is not a Boolean
        // fails the cast with ClassCastException, and an unknown ID returns false without changing
        // anything.
        if (22 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (21 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (20 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelected(Boolean Selected) {
        // The field is written before the dirty bit is set, so a binding pass that later sees bit
        // 0x1 reads this value. Notifying property 22 then informs property listeners.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.Boolean visible = this.mVisible;
        android.graphics.drawable.Drawable visibleLockedBadge = null;
        int visibleViewVISIBLEViewGONE = 0;
        int enabledViewVISIBLEViewGONE = 0;
        int baseViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected_1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;

        // Mask 0x9 means selected or rebind all. safeUnbox turns a null Selected into false, so
        // with null the lockBadge is VISIBLE and the starBadge GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read selected
                    androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }


                    // read !selected
                    androidxDatabindingViewDataBindingSafeUnboxSelected_1 = !androidxDatabindingViewDataBindingSafeUnboxSelected;
                // read selected ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !selected ? View.VISIBLE : View.GONE
                baseViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSelected_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa means enabled or rebind all: true makes badgeView VISIBLE, while false or null
        // makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read enabled
                    androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read enabled ? View.VISIBLE : View.GONE
                enabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc means visible or rebind all: true loads the lock drawable and false or null the
        // star drawable, both resolved against badgeView's context.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read visible
                    androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read visible ? @drawable/locked_badge_lock : @drawable/locked_badge_star
                    visibleLockedBadge = AppCompatResources.getDrawable(this.badgeView.getContext()  , androidxDatabindingViewDataBindingSafeUnboxVisible ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
        }
        // Views are written only after every value is computed. For example, after setEnabled
        // alone the flags are 0x2, so only badgeView's visibility is set and its drawable stays as
        // it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.badgeView.setImageDrawable(visibleLockedBadge);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.badgeView.setVisibility(enabledViewVISIBLEViewGONE);
        }
        // Both visibilities come from the same selected value with opposite choices, so exactly
        // one of lockBadge and starBadge is shown.
        if ((dirtyFlags & 0x9L) != 0) {
            this.lockBadge.setVisibility(baseViewGONEViewVISIBLE);
            this.starBadge.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 selected, 0x2 enabled, 0x4 visible, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
