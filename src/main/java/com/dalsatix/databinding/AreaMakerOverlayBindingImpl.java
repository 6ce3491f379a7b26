/*
 * Wires one boolean, valid, to four views of the area maker overlay. The constructor fills an
 * array of views from the inflated tree, hands them to the base class, clears the lookup tags and
 * calls invalidateAll, so the first binding pass brings every bound view in line with valid.
 * setValid and setVariable set a dirty bit and schedule a pass. executeBindings then copies and
 * clears the flags under the lock and applies visibility and the enabled state outside it.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatix.R;

public class AreaMakerOverlayBindingImpl extends AreaMakerOverlayBinding  {

    /**
     * Views without a binding expression are found by id here and take slots 5 to 19. Slots 1 to 4
     * hold the views that carry expressions and slot 0 is the root, giving 20 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.behavior_title, 7);
        sViewsWithIds.put(R.id.map_menu_fab, 8);
        sViewsWithIds.put(R.id.terrain_toggle_fab, 9);
        sViewsWithIds.put(R.id.terrain_toggle_text, 10);
        sViewsWithIds.put(R.id.mapbox_compass_container, 11);
        sViewsWithIds.put(R.id.above_bottom_bar_container, 12);
        sViewsWithIds.put(R.id.upsell_floating_view, 13);
        sViewsWithIds.put(R.id.upsell_text, 14);
        sViewsWithIds.put(R.id.get_premium, 15);
        sViewsWithIds.put(R.id.area_edit_redo_fab, 16);
        sViewsWithIds.put(R.id.area_edit_undo_fab, 17);
        sViewsWithIds.put(R.id.area_toggle_draw_mode_fab, 18);
        sViewsWithIds.put(R.id.bottom_bar, 19);
    }

    public AreaMakerOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private AreaMakerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (FloatingActionButton) bindings[16]
            , (FloatingActionButton) bindings[17]
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[18]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[19]
            , (Button) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (FloatingActionButton) bindings[8]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[3]
            , (Button) bindings[1]
            , (FloatingActionButton) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            );
        // Clears the tags that marked the bound views during lookup, once each view has been
        // captured in a field.
        this.areaField.setTag(null);
        this.invalidAreaField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.perimeterField.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It lies inside the 0x3 mask used by
                // executeBindings, so a full invalidation refreshes all four views.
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
        // 39 matches the id that setValid passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding unchanged, and a null value for id 39 throws when it is
        // unboxed to boolean.
        if (39 == variableId) {
            setValid((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValid(boolean Valid) {
        this.mValid = Valid;
        synchronized(this) {
            // Bit 0x1 records that valid changed. ORing keeps any bits already pending, such as a
            // full invalidation that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // the pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valid = mValid;
        int invalidAreaFieldVisibilityValid = 0;
        int areaFieldVisibilityValid = 0;
        int areaFieldVisibilityPerimeterFieldVisibilityJavaLangIntegerValid = 0;
        boolean valid1 = false;

        // Example: after setValid(false) the flags are 0x1 and the 0x3 mask matches.
        // invalidAreaField becomes VISIBLE, areaField and perimeterField become GONE, and the save
        // button is disabled.
        if ((dirtyFlags & 0x3L) != 0) {

                if (valid) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4L;
                }

                // read valid ? View.GONE : View.VISIBLE
            invalidAreaFieldVisibilityValid = ((valid) ? (View.GONE) : (View.VISIBLE));
                // read valid ? View.VISIBLE : View.GONE
            areaFieldVisibilityValid = ((valid) ? (View.VISIBLE) : (View.GONE));
                // read valid ? View.VISIBLE : View.GONE
            areaFieldVisibilityPerimeterFieldVisibilityJavaLangIntegerValid = ((valid) ? (View.VISIBLE) : (View.GONE));
                valid1 = valid;
        }
        // This test uses the same mask as the first one, so the views are touched only when valid
        // changed or all bindings were invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.areaField.setVisibility(areaFieldVisibilityValid);
            this.invalidAreaField.setVisibility(invalidAreaFieldVisibilityValid);
            this.perimeterField.setVisibility(areaFieldVisibilityPerimeterFieldVisibilityJavaLangIntegerValid);
            this.saveButton.setEnabled(valid1);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Every
     * method here reads and writes it under the lock on this.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
