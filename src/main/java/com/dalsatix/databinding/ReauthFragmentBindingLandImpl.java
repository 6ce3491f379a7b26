/*
 * Binds the landscape reauthentication screen. Three nullable Boolean variables set the visibility
 * of the cancel button, the more-options button and an included more-options panel, and canSnooze
 * is passed into the panel's own binding. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, recomputes only the views
 * whose inputs changed, and finally runs the panel's pass. Changes reported for local field 0, the
 * panel binding, also mark this binding dirty.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsatix.R;

public class ReauthFragmentBindingLandImpl extends ReauthFragmentBinding  {

    /**
     * There is one include: the view in slot 0 holds reauth_fragment_more_options, and that
     * layout's binding goes into slot 3 of the 9-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression are placed by id into fixed slots 4 to 8 instead of
     * being found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"reauth_fragment_more_options"},
            new int[] {3},
            new int[] {R.layout.reauth_fragment_more_options});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.center_guideline, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.login, 8);
    }

    public ReauthFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReauthFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers in the static tables, with slots 1 and 2 holding the
        // tagged buttons. The 1 reserves the single observed local field that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (ImageView) bindings[4]
            , (Button) bindings[2]
            , (ReauthFragmentMoreOptionsBinding) bindings[3]
            , (TextView) bindings[6]
            );
        this.cancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.moreOptions.setTag(null);
        // Links the panel binding to this one; executeBindings ends by running the panel through
        // executeBindingsOn.
        setContainedBinding(this.moreOptionsLayout);
        setRootTag(root);
        // Forces a first pass. With every variable still null, safeUnbox gives false, so cancel
        // and the panel start GONE and the more-options button starts VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask that executeBindings tests
                // (0x14, 0x18 and 0x12), so the next pass rewrites all views.
                mDirtyFlags = 0x10L;
        }
        // The panel keeps its own flags, so it needs its own invalidation.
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

    // Variable ids: 6 = canCancel, 7 = canSnooze, 27 = moreOptionsExpanded
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, 7 and 27. A non-Boolean value for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setCanSnooze((Boolean) variable);
        }
        else if (27 == variableId) {
            setMoreOptionsExpanded((Boolean) variable);
        }
        else if (6 == variableId) {
            setCanCancel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSnooze(@Nullable Boolean CanSnooze) {
        // Null is kept and later read as false by safeUnbox. Bit 0x2 feeds mask 0x12, which
        // forwards the value to the panel; the views change only when executeBindings runs.
        this.mCanSnooze = CanSnooze;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMoreOptionsExpanded(@Nullable Boolean MoreOptionsExpanded) {
        // Bit 0x4 feeds mask 0x14, which recomputes both the more-options button and the panel.
        this.mMoreOptionsExpanded = MoreOptionsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setCanCancel(@Nullable Boolean CanCancel) {
        // Bit 0x8 feeds mask 0x18, which touches only the cancel button.
        this.mCanCancel = CanCancel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moreOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreOptionsLayout((ReauthFragmentMoreOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreOptionsLayout(ReauthFragmentMoreOptionsBinding MoreOptionsLayout, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 0x1 and returns true. Any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean canSnooze = mCanSnooze;
        Boolean moreOptionsExpanded = mMoreOptionsExpanded;
        Boolean canCancel = mCanCancel;
        int canCancelAndroidxDatabindingViewDataBindingSafeUnboxCanCancelViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanCancel = false;
        int androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewGONEViewVISIBLE = 0;

        // Mask 0x14 covers moreOptionsExpanded or invalidate-all. For example,
        // setMoreOptionsExpanded(true) leaves 0x4, and 0x4 & 0x14 = 0x4, so the button becomes
        // GONE and the panel VISIBLE; false or null swaps the two.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(moreOptionsExpanded)
            androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpanded = ViewDataBinding.safeUnbox(moreOptionsExpanded);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpanded) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(moreOptionsExpanded) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpanded) ? (View.VISIBLE) : (View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(moreOptionsExpanded) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpanded) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x18 covers canCancel or invalidate-all; false or null hides the cancel button with
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(canCancel)
            androidxDatabindingViewDataBindingSafeUnboxCanCancel = ViewDataBinding.safeUnbox(canCancel);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCanCancel) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(canCancel)?View.VISIBLE:View.GONE
            canCancelAndroidxDatabindingViewDataBindingSafeUnboxCanCancelViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCanCancel)?(View.VISIBLE):(View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cancel.setVisibility(canCancelAndroidxDatabindingViewDataBindingSafeUnboxCanCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.moreOptions.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewGONEViewVISIBLE);
            this.moreOptionsLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxMoreOptionsExpandedViewVISIBLEViewGONE);
        }
        // Mask 0x12 covers canSnooze or invalidate-all. The value, null included, is handed to the
        // panel's setter, which marks the panel dirty.
        if ((dirtyFlags & 0x12L) != 0) {
            this.moreOptionsLayout.setCanSnooze(canSnooze);
        }
        // Runs last, so the panel applies the canSnooze value just handed over within this same
        // pass.
        executeBindingsOn(moreOptionsLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreOptionsLayout
        flag 1 (0x2L): canSnooze
        flag 2 (0x4L): moreOptionsExpanded
        flag 3 (0x8L): canCancel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): safeUnbox(canCancel) is false
        flag 6 (0x40L): safeUnbox(canCancel) is true
        flags 7, 9 (0x80L, 0x200L): safeUnbox(moreOptionsExpanded) is false
        flags 8, 10 (0x100L, 0x400L): safeUnbox(moreOptionsExpanded) is true
    flag mapping end*/
}
