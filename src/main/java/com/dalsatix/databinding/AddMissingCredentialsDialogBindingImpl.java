/*
 * Concrete binding that keeps the email edit text and the progress panel in step with two LiveData
 * values of the view model. Setting the model, or a change in either LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and re-reads only the values whose bits are set. It re-registers the LiveData observers and
 * writes the email text and the progress visibility.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class AddMissingCredentialsDialogBindingImpl extends AddMissingCredentialsDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (the root, the email edit
        // text and the progress panel) are not in this map, which is why the array has 10 slots
        // while the map has only 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_credentials_title, 3);
        sViewsWithIds.put(R.id.add_credentials_subtitle, 4);
        sViewsWithIds.put(R.id.add_credentials_email_address, 5);
        sViewsWithIds.put(R.id.add_credentials_password, 6);
        sViewsWithIds.put(R.id.add_credentials_save_button, 7);
        sViewsWithIds.put(R.id.add_credentials_cancel_buttton, 8);
        sViewsWithIds.put(R.id.pbTitle, 9);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView1;

    public AddMissingCredentialsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, with one slot for each
        // view this binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AddMissingCredentialsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: slot 0 is showProgressDialog and slot 1
        // is email, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The email edit text is used only by this binding, so it gets its own field here rather
        // than one in the base class.
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.pbProgress.setTag(null);
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside both masks 0xd and 0xe, so both the
                // text and the progress panel are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the binding id of the "model" variable
        if (24 == variableId) {
            setModel((com.dalsatix.activities.AddMissingCredentialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsatix.activities.AddMissingCredentialsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit 0x4 lies inside both 0xd and 0xe, so a new model refreshes both views and
            // moves the observers onto the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts match the types registered through updateLiveDataRegistration under
                // the same slot ids.
                return onChangeModelShowProgressDialog((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowProgressDialog(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelShowProgressDialog, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the progress value. The bit 0x1 is in 0xd but not in 0xe, so only
                    // the visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit 0x2 is in 0xe only, so only the email text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that changes arriving during this
            // pass set fresh bits, which are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailGetValue = null;
        int progressVisibility = 0;
        com.dalsatix.activities.AddMissingCredentialsViewModel Model = mModel;
        java.lang.Boolean modelShowProgressDialogGetValue = null;
        boolean safeUnboxModelShowProgressDialogGetValue = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelShowProgressDialog = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;

        // 0xf covers every input bit; when none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.showProgressDialog
                        modelShowProgressDialog = Model.getShowProgressDialog();
                    }
                    // Registers the observer for slot 0, replacing any earlier one. Passing null
                    // removes the previous registration, so an old model's LiveData stops being
                    // watched.
                    updateLiveDataRegistration(0, modelShowProgressDialog);


                    // A missing model or a missing value leaves this null, which safeUnbox turns
                    // into false. For example, a null model gives progressVisibility GONE.
                    if (modelShowProgressDialog != null) {
                        // read Model.showProgressDialog.getValue()
                        modelShowProgressDialogGetValue = modelShowProgressDialog.getValue();
                    }


                    // read safeUnbox(Model.showProgressDialog.getValue())
                    safeUnboxModelShowProgressDialogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowProgressDialogGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxModelShowProgressDialogGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(Model.showProgressDialog.getValue()) ? View.VISIBLE : View.GONE
                    progressVisibility = ((safeUnboxModelShowProgressDialogGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This branch runs when the email changed, the model changed, or a full rebind is due.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.email
                        modelEmail = Model.getEmail();
                    }
                    // Same registration step as for slot 0, here for the email LiveData in slot 1.
                    updateLiveDataRegistration(1, modelEmail);


                    if (modelEmail != null) {
                        // read Model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // edit text is not reset while its contents already match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelEmailGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: with only 0x1 set, this write runs but the email write above is skipped.
            this.pbProgress.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.showProgressDialog
        0x2L: model.email
        0x4L: model
        0x8L: full rebind
        0x10L: safeUnbox(model.showProgressDialog.getValue()) is false (View.GONE)
        0x20L: safeUnbox(model.showProgressDialog.getValue()) is true (View.VISIBLE)
    flag mapping end*/
}
