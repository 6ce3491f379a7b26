/*
 * Implements the more-options panel binding, where canSnooze alone controls the snooze button:
 * true shows it, and false or null hides it with GONE. setCanSnooze sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and sets the visibility only
 * when canSnooze or invalidate-all is set. No fields are observed, so onFieldChange never asks for
 * a rebind.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ReauthFragmentMoreOptionsBindingImpl extends ReauthFragmentMoreOptionsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Logout and contact support carry no expressions, so they are placed by id into slots 2
        // and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logout, 2);
        sViewsWithIds.put(R.id.contact_support, 3);
    }

    public ReauthFragmentMoreOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root LinearLayout, 1 the tagged snooze button, and 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReauthFragmentMoreOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes contactSupport, logout and snooze, so the slots are passed in
        // the order 3, 2, 1.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.snooze.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so the next pass always sets the snooze visibility.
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

    // Variable id 7 = canSnooze
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setCanSnooze((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSnooze(@Nullable Boolean CanSnooze) {
        this.mCanSnooze = CanSnooze;
        synchronized(this) {
            // When this panel is included, the enclosing binding calls this setter from its own
            // executeBindings and then runs this binding's pass right away.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        Boolean canSnooze = mCanSnooze;
        int androidxDatabindingViewDataBindingSafeUnboxCanSnooze = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanSnooze1 = false;

        // For example, setCanSnooze(null) leaves 0x1, and 0x1 & 0x3 = 0x1. safeUnbox then gives
        // false, so snooze becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(canSnooze)
                androidxDatabindingViewDataBindingSafeUnboxCanSnooze1 = ViewDataBinding.safeUnbox(canSnooze);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanSnooze1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(canSnooze) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxCanSnooze = ((androidxDatabindingViewDataBindingSafeUnboxCanSnooze1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.snooze.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCanSnooze);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canSnooze
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): safeUnbox(canSnooze) is false
        flag 3 (0x8L): safeUnbox(canSnooze) is true
    flag mapping end*/
}
