/*
 * Concrete binding for the sharing invitation layout. It collects the layout's views into a slot
 * array, hands them to the base constructor and tracks pending work with a single dirty flag.
 * Construction ends with invalidateAll, which sets the flag and requests a rebind; executeBindings
 * then clears it. Clearing the flag is all executeBindings does, because the class holds no
 * variables and ignores field changes.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalsatix.R;

public class FragmentSharingInvitationBindingImpl extends FragmentSharingInvitationBinding {

    /**
     * Maps each view id to its slot in the bindings array, e.g. R.id.add_contact to slot 4. Slots
     * 0 and 1 are absent from the map; mapBindings finds them by their view tags, which the
     * constructor then clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.email_label, 3);
        sViewsWithIds.put(R.id.add_contact, 4);
        sViewsWithIds.put(R.id.email_entry, 5);
        sViewsWithIds.put(R.id.add_email, 6);
        sViewsWithIds.put(R.id.email_list, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.permissions_level_picker, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    public FragmentSharingInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one more than the highest index, 10, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentSharingInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no fields are observed. Each cast slot must line up with the base
        // constructor's parameters, e.g. slot 4 becomes addContact and slot 6 becomes addEmail.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[6]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (View) bindings[2]
            , (RelativeLayout) bindings[10]
            , (EditText) bindings[8]
            , (MaterialButtonToggleGroup) bindings[9]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
