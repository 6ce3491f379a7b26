/*
 * Keeps the name-and-save dialog's views in step with a NameAndSaveDialogViewModel held in mModel.
 * Setting the model, a change in one of its three observed LiveData values, or invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * and updates only the views whose inputs changed. It also re-registers the LiveData observers, so
 * that later changes come back through onFieldChange and set further bits.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.BR;
import com.dalsatix.R;

public class NameAndSaveDialogBindingImpl extends NameAndSaveDialogBinding  {

    /**
     * Layout ids of views that have an id but no binding expression, each mapped to its slot in
     * the array built by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_save_scroll, 4);
        sViewsWithIds.put(R.id.name_save_dialog_title, 5);
        sViewsWithIds.put(R.id.name_save_name_title, 6);
        sViewsWithIds.put(R.id.name_save_endeavor_title, 7);
        sViewsWithIds.put(R.id.name_save_endeavor_button, 8);
        sViewsWithIds.put(R.id.name_save_appearance_title, 9);
        sViewsWithIds.put(R.id.name_save_appearance_box, 10);
        sViewsWithIds.put(R.id.name_save_appearance_button, 11);
        sViewsWithIds.put(R.id.name_save_folder_title, 12);
        sViewsWithIds.put(R.id.name_save_folder_button, 13);
        sViewsWithIds.put(R.id.name_save_save_button, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public NameAndSaveDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array. Slots 4 to 14 come from sViewsWithIds and slot 0
        // holds the root layout, so the remaining slots hold the views that get values from the
        // model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private NameAndSaveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable fields this binding tracks, matching local field
        // ids 0, 1 and 2 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.ScrollView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.nameSaveEndeavorBox.setTag(null);
        this.nameSaveFolderBox.setTag(null);
        this.nameSaveNameBox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first bind, so the views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x10, so
                // all four view updates run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by the onChange methods when a
            // LiveData value changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsatix.dialogs.nameandsave.NameAndSaveDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsatix.dialogs.nameandsave.NameAndSaveDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new model causes all three
            // LiveData fields to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field is cast to check its type
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> modelChosenEndeavorTitle = (androidx.lifecycle.MutableLiveData<java.lang.Integer>) object;
                return onChangeModelChosenEndeavorTitle(fieldId);
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelGivenTrackName = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeModelGivenTrackName(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelParentFolderTitle = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeModelParentFolderTitle(fieldId);
            }
        }
        // An unknown local field id is ignored and reports no change.
        return false;
    }
    public final boolean onChangeModelChosenEndeavorTitle(int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning true tells the
        // base class the change needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelGivenTrackName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelParentFolderTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.dialogs.nameandsave.NameAndSaveDialogViewModel model = mModel;
        // These defaults of null and 0 are what the views receive when the model, or one of its
        // LiveData fields, is null.
        java.lang.String modelDefaultTrackName = null;
        int modelChosenEndeavorTitleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelChosenEndeavorTitle = null;
        java.lang.String modelGivenTrackNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelGivenTrackName = null;
        java.lang.String modelParentFolderTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelParentFolderTitle = null;

        // 0x1f covers all five flags, so nothing below runs when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1: the endeavor title is re-read after invalidateAll, after
            // a new model, or after its own LiveData changed. For example, dirty 0x2 skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.chosenEndeavorTitle
                        modelChosenEndeavorTitle = model.getChosenEndeavorTitle();
                    }
                    // Ties local field id 0 to this LiveData, so its changes return through
                    // onFieldChange case 0 and set bit 0x1.
                    updateLiveDataRegistration(0, modelChosenEndeavorTitle);


                    // safeUnbox turns a null Integer into 0.
                    if (modelChosenEndeavorTitle != null) {
                        // read model.chosenEndeavorTitle.getValue()
                        modelChosenEndeavorTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelChosenEndeavorTitle.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.givenTrackName
                        modelGivenTrackName = model.getGivenTrackName();
                    }
                    updateLiveDataRegistration(1, modelGivenTrackName);


                    if (modelGivenTrackName != null) {
                        // read model.givenTrackName.getValue()
                        modelGivenTrackNameGetValue = modelGivenTrackName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.parentFolderTitle
                        modelParentFolderTitle = model.getParentFolderTitle();
                    }
                    updateLiveDataRegistration(2, modelParentFolderTitle);


                    if (modelParentFolderTitle != null) {
                        // read model.parentFolderTitle.getValue()
                        modelParentFolderTitleGetValue = modelParentFolderTitle.getValue();
                    }
            }
            // 0x18 leaves out the LiveData bits. The default name is read by a plain getter that
            // is not observed, so it refreshes only on a new model or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (model != null) {
                        // read model.getDefaultTrackName()
                        modelDefaultTrackName = model.getDefaultTrackName();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The int goes to TextView.setText(int), which treats it as a string resource id
            // rather than as text.
            this.nameSaveEndeavorBox.setText(modelChosenEndeavorTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveFolderBox, modelParentFolderTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The hint and the text of the name box are updated separately, so a change in
            // givenTrackName alone (dirty 0x2) leaves the hint untouched.
            this.nameSaveNameBox.setHint(modelDefaultTrackName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveNameBox, modelGivenTrackNameGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chosenEndeavorTitle
        flag 1 (0x2L): model.givenTrackName
        flag 2 (0x4L): model.parentFolderTitle
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
