/*
 * Binds the trial offer layout to a TrialOfferViewModel, showing the progress bar only while the
 * model's loadingServerResponse LiveData holds true. A new model, a full invalidation or a change
 * in that LiveData each sets a bit in mDirtyFlags: 0x2, 0x4 and 0x1 respectively. executeBindings
 * takes and clears the flags under the object lock. It then reads the model, observes its current
 * LiveData and sets the bar's visibility. Because all three bits lead to the same full pass, the
 * order in which changes arrive does not affect the result.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class TrialOfferFragmentBindingImpl extends TrialOfferFragmentBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, and the slot picks the
     * constructor argument that receives the view. Slot 0 is the root. Slot 1, the progress bar,
     * has no entry here yet is still read from bindings[1].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.main_image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.claim_trial_button, 6);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public TrialOfferFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 for the progress bar, and 2 to 6 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TrialOfferFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not the slot order. For example,
        // claimTrialButton comes from slot 6 and title from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The bar gets its own field because it is the only view the binding pass writes to.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Forces a first pass so the bar's visibility is set even before a model exists. With no
        // model the value reads false and the bar is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment may overwrite a pending 0x1 or 0x2. This loses nothing, because
                // 0x4 alone passes the 0x7 test and recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted, and it is routed to setVm. Any other id returns
        // false. A value that is not a TrialOfferViewModel fails the cast with ClassCastException.
        if (37 == variableId) {
            setVm((com.dalsatix.activities.TrialOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalsatix.activities.TrialOfferViewModel Vm) {
        // The field is written before the flag is raised, so a pass started by the rebind sees the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that variable 37 changed, before the rebind is scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings. Other slot ids are ignored and
            // return false.
            case 0 :
                return onChangeVmLoadingServerResponse((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingServerResponse(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadingServerResponse, int fieldId) {
        // Only fieldId 0 marks the LiveData bit and reports a change.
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
        synchronized(this) {
            // Copying and clearing under the same lock means a change that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingServerResponseVanillaGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoadingServerResponse = null;
        boolean vmLoadingServerResponseGetValue = false;
        com.dalsatix.activities.TrialOfferViewModel vm = mVm;

        // 0x7 covers the LiveData, model and invalidation bits, so any of them recomputes the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null.
                if (vm != null) {
                    // read vm.loadingServerResponse
                    vmLoadingServerResponse = vm.getLoadingServerResponse();
                }
                // Re-registers slot 0 on every pass. After a model swap the new model's LiveData
                // is the one watched, and passing null drops the observation.
                updateLiveDataRegistration(0, vmLoadingServerResponse);


                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet hides
                // the bar.
                if (vmLoadingServerResponse != null) {
                    // read vm.loadingServerResponse.getValue()
                    vmLoadingServerResponseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingServerResponse.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmLoadingServerResponseGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vm.loadingServerResponse.getValue() ? View.VISIBLE : View.GONE
                vmLoadingServerResponseVanillaGone = ((vmLoadingServerResponseGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, true gives View.VISIBLE (0), while false, a null value or no model
            // gives View.GONE (8).
            this.mboundView1.setVisibility(vmLoadingServerResponseVanillaGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadingServerResponse
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vmLoadingServerResponse.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vmLoadingServerResponse.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
