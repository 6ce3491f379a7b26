/*
 * Drives the reauth screen from three Boolean variables: canCancel shows the cancel button and
 * moreOptionsExpanded shows the included more-options layout. The moreOptions button is shown only
 * while neither of those is true. Each setter stores its value, ORs in one dirty bit and requests
 * a rebind. executeBindings snapshots and clears the bits, works out each view's visibility only
 * for the masks that changed, forwards canSnooze to the included binding and then runs that
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also cover the included
 * binding, so the two are refreshed, checked and observed together.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsatix.BR;

public class ReauthFragmentBindingImpl extends ReauthFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root ConstraintLayout, 1 cancel, 2 moreOptions, 3 the included
        // more-options layout, and 4 to 7 the id-only logo, title, description and login views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"reauth_fragment_more_options"},
            new int[] {3},
            new int[] {com.dalsatix.R.layout.reauth_fragment_more_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsatix.R.id.logo, 4);
        sViewsWithIds.put(com.dalsatix.R.id.title, 5);
        sViewsWithIds.put(com.dalsatix.R.id.description, 6);
        sViewsWithIds.put(com.dalsatix.R.id.login, 7);
    }

    public ReauthFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReauthFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: cancel, centerGuideline (null),
        // description, login, logo, moreOptions, moreOptionsLayout, title; the 1 is the single
        // local field, which watches the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , null
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.dalsatix.databinding.ReauthFragmentMoreOptionsBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.cancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.moreOptions.setTag(null);
        setContainedBinding(this.moreOptionsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every mask tested in executeBindings (0x1c, 0x18, 0x14 and 0x12),
                // so a full invalidation recomputes all three visibilities and re-forwards
                // canSnooze.
                mDirtyFlags = 0x10L;
        }
        moreOptionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moreOptionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 27 and 6 are the ids each setter passes to notifyPropertyChanged; unknown ids
        // return false.
        if (7 == variableId) {
            setCanSnooze((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setMoreOptionsExpanded((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCanCancel((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSnooze(@Nullable java.lang.Boolean CanSnooze) {
        this.mCanSnooze = CanSnooze;
        synchronized(this) {
            // 0x2 only matches mask 0x12, so a snooze change just re-forwards the value to the
            // included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMoreOptionsExpanded(@Nullable java.lang.Boolean MoreOptionsExpanded) {
        this.mMoreOptionsExpanded = MoreOptionsExpanded;
        synchronized(this) {
            // 0x4 matches masks 0x1c and 0x14, so the moreOptions button and the more-options
            // layout are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setCanCancel(@Nullable java.lang.Boolean CanCancel) {
        this.mCanCancel = CanCancel;
        synchronized(this) {
            // 0x8 matches masks 0x1c and 0x18, so the moreOptions button and the cancel button are
            // recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moreOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding. BR._all sets bit 0x1, which no mask in executeBindings
        // tests; returning true only schedules a rebind, and that rebind runs the included
        // binding's updates.
        switch (localFieldId) {
            case 0 :
                // the included more options layout changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean canSnooze = mCanSnooze;
        int moreOptionsLayoutViewVISIBLEViewGONE = 0;
        int canCancelViewVISIBLEViewGONE = 0;
        boolean canCancelBooleanTrue = false;
        java.lang.Boolean moreOptionsExpanded = mMoreOptionsExpanded;
        boolean moreOptionsExpandedBoolean = false;
        int moreOptionsViewVISIBLEViewGONE = 0;
        java.lang.Boolean canCancel = mCanCancel;

        // Expanded is unboxed for every mask that needs it, including a lone canCancel change,
        // because the moreOptions button depends on both values; safeUnbox turns null into false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(moreOptionsExpanded)
            moreOptionsExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(moreOptionsExpanded);
            if ((dirtyFlags & 0x14L) != 0) {
                if (moreOptionsExpandedBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (moreOptionsExpandedBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // For example, expanded true makes the included layout VISIBLE, while null or false
            // makes it GONE.
            if ((dirtyFlags & 0x14L) != 0) {
            if (moreOptionsExpandedBoolean) {
                    moreOptionsLayoutViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    moreOptionsLayoutViewVISIBLEViewGONE = View.GONE;
            }
        }
        }

        // cancel is VISIBLE only when canCancel is true; null counts as false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(canCancel)
                canCancelBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(canCancel);
            if ((dirtyFlags & 0x18L) != 0) {
                if (canCancelBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (canCancelBooleanTrue) {
                canCancelViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                canCancelViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Bit 0x800 is set above whenever the moreOptions button needs recomputing and expanded is
        // false, so canCancel is unboxed here even when only expanded changed.
        if ((dirtyFlags & 0x800L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(canCancel)
                canCancelBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(canCancel);
            if ((dirtyFlags & 0x18L) != 0) {
                if (canCancelBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
            // moreOptions is shown only when both values are false: canCancel false with expanded
            // false gives VISIBLE, while canCancel true or expanded true gives GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // moreOptionsExpanded ? true : canCancel
                    if (moreOptionsExpandedBoolean) {
                            canCancelBooleanTrue = true;
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(canCancelBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    if (canCancelBooleanTrue) {
                        moreOptionsViewVISIBLEViewGONE = View.GONE;
                    }
                    else {
                        moreOptionsViewVISIBLEViewGONE = View.VISIBLE;
                    }
            }
        if ((dirtyFlags & 0x18L) != 0) {

            this.cancel.setVisibility(canCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.moreOptions.setVisibility(moreOptionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The visibility goes on the included layout's root view because moreOptionsLayout is
            // a binding.
            this.moreOptionsLayout.getRoot().setVisibility(moreOptionsLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.moreOptionsLayout.setCanSnooze(canSnooze);
        }
        // Runs last so the included binding sees the canSnooze value just set and applies its
        // pending changes in the same pass.
        executeBindingsOn(moreOptionsLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreOptionsLayout
        flag 1 (0x2L): canSnooze
        flag 2 (0x4L): moreOptionsExpanded
        flag 3 (0x8L): canCancel
        flag 4 (0x10L): null
    flag mapping end*/
}
