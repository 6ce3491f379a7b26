/*
 * Binds the edit-waypoint screen to an EditWaypointViewModel by writing the model's name, notes,
 * parent-folder title, location and item type into the views held by the base class. Each input
 * owns one bit in mDirtyFlags. setModel and invalidateAll set coarse bits, onFieldChange sets a
 * bit when one of the four observed LiveData values changes, and each of these requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock, re-reads only the model
 * values whose bits are set, re-registers the LiveData observers and updates the affected views.
 * The flag-mapping comment at the end lists which bit stands for which input.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.R;
import com.dalsatix.elementpages.rowdefinitions.LocationDetailsElementRowDefinition;

public class FragmentEditWaypointBindingImpl extends FragmentEditWaypointBinding  {

    /**
     * Lists views that have an id but no binding expression, keyed by resource id, with each one's
     * slot in the bindings array. icon_button goes to slot 9 and coordinate_form_container to slot
     * 10, which the private constructor casts to ImageView and LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_button, 9);
        sViewsWithIds.put(R.id.coordinate_form_container, 10);
    }

    public FragmentEditWaypointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 11 views of the inflated layout in one pass and hands the resulting array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentEditWaypointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration. Each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, so the views carry no binding tag
        // once they are mapped.
        this.elevationText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.nameSaveFolderBox.setTag(null);
        this.nameSaveFolderButton.setTag(null);
        this.nameSaveFolderTitle.setTag(null);
        this.nameSaveNotesBox.setTag(null);
        this.nameSaveNotesTitle.setTag(null);
        this.relativeLocationText.setTag(null);
        this.waypointName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x20 alone is enough: every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including one set by a LiveData change, is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id of "model"
        if (26 == variableId) {
            setModel((com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel Model) {
        // A null model is accepted. The next pass then treats every model value as null: it hides
        // the folder and notes views and passes null to the text setters.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every mask in executeBindings, so a new model refreshes every view,
            // not only those whose LiveData changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed local field is a MutableLiveData; field id 0 means the whole object changed
        switch (localFieldId) {
            // Slot 0 is model.givenNotes. A change sets bit 0x1, which only the 0x31 masks test,
            // so only the notes box is rewritten. Returning true tells the caller a rebind is
            // needed.
            case 0 : {
                MutableLiveData<?> modelGivenNotes = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // A non-zero field id is ignored and schedules no rebind.
                return false;
            }
            case 1 : {
                MutableLiveData<?> modelLocationLiveData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                MutableLiveData<?> modelGivenName = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                MutableLiveData<?> modelParentFolderTitle = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        // Slots outside 0 to 3 fall through to false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel model = mModel;
        java.lang.String modelGivenNotesGetValue = null;
        android.location.Location modelLocationLiveDataFirstOfModelLocationLiveDataGetValue = null;
        java.lang.String modelGivenNameGetValue = null;
        int modelItemTypeCanHaveNotesViewVISIBLEViewGONE = 0;
        boolean modelItemTypeCanHaveNotes = false;
        androidx.lifecycle.LiveData<kotlin.Pair<android.location.Location, java.lang.String>> modelLocationLiveData = null;
        java.lang.String modelParentFolderTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelGivenName = null;
        androidx.lifecycle.LiveData<java.lang.String> modelGivenNotes = null;
        int modelItemTypeCanHaveParentFolderViewVISIBLEViewGONE = 0;
        com.dalsatix.saveObjectFragments.UserSaveableObjectType modelItemType = null;
        androidx.lifecycle.LiveData<java.lang.String> modelParentFolderTitle = null;
        kotlin.Pair<android.location.Location, java.lang.String> modelLocationLiveDataGetValue = null;
        boolean modelItemTypeCanHaveParentFolder = false;

        // 0x3f covers bits 0 to 5, which is every input. With none of them set, nothing below is
        // read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Item type is re-read only when the model was replaced or everything was invalidated,
            // because it comes from a plain getter with no observer.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read model.itemType
                    modelItemType = ((model != null) ? model.getItemType() : null);


                    // A null item type leaves both capabilities false, so the folder and notes
                    // views end up GONE.
                    if (modelItemType != null) {
                        // read model.itemType.canHaveNotes
                        modelItemTypeCanHaveNotes = modelItemType.getCanHaveNotes();
                        // read model.itemType.canHaveParentFolder
                        modelItemTypeCanHaveParentFolder = modelItemType.getCanHaveParentFolder();
                    }
                // Records the chosen visibility branch as bit 0x80 or 0x40 in the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelItemTypeCanHaveNotes) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelItemTypeCanHaveParentFolder) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read modelItemType.canHaveNotes ? View.VISIBLE : View.GONE
                    modelItemTypeCanHaveNotesViewVISIBLEViewGONE = ((modelItemTypeCanHaveNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read modelItemType.canHaveParentFolder ? View.VISIBLE : View.GONE
                    modelItemTypeCanHaveParentFolderViewVISIBLEViewGONE = ((modelItemTypeCanHaveParentFolder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, if only givenNotes changed, dirtyFlags is 0x1. Only this block and the
        // setText under the second 0x31 test run, because 0x1 & 0x32, 0x1 & 0x34 and 0x1 & 0x38
        // are all 0.
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.givenNotes
                    modelGivenNotes = model.getGivenNotes();
                }
                // Registers this binding as an observer of the given LiveData under slot 0,
                // replacing any earlier registration there, so later changes arrive in
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, modelGivenNotes);


                if (modelGivenNotes != null) {
                    // read model.givenNotes.getValue()
                    modelGivenNotesGetValue = modelGivenNotes.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.locationLiveData
                    modelLocationLiveData = model.getLocationLiveData();
                }
                // Slot 1 watches the location pair. Only its first element, the Location, is used
                // below, and a null pair or a null LiveData yields a null Location.
                updateLiveDataRegistration(1, modelLocationLiveData);


                if (modelLocationLiveData != null) {
                    // read model.locationLiveData.getValue()
                    modelLocationLiveDataGetValue = modelLocationLiveData.getValue();
                }


                if (modelLocationLiveDataGetValue != null) {
                    // read model.locationLiveData.getValue().getFirst()
                    modelLocationLiveDataFirstOfModelLocationLiveDataGetValue = modelLocationLiveDataGetValue.getFirst();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.givenName
                    modelGivenName = model.getGivenName();
                }
                updateLiveDataRegistration(2, modelGivenName);


                if (modelGivenName != null) {
                    // read model.givenName.getValue()
                    modelGivenNameGetValue = modelGivenName.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.parentFolderTitle
                    modelParentFolderTitle = model.getParentFolderTitle();
                }
                updateLiveDataRegistration(3, modelParentFolderTitle);


                if (modelParentFolderTitle != null) {
                    // read model.parentFolderTitle.getValue()
                    modelParentFolderTitleGetValue = modelParentFolderTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both helpers receive the same Location, which may be null, and render it themselves.
            LocationDetailsElementRowDefinition.setElevationTextNonHiding(this.elevationText, modelLocationLiveDataFirstOfModelLocationLiveDataGetValue);
            LocationDetailsElementRowDefinition.setRelativeLocation(this.relativeLocationText, modelLocationLiveDataFirstOfModelLocationLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind does not reset an EditText's cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveFolderBox, modelParentFolderTitleGetValue);
        }
        // Folder title, box and button share one visibility, and notes title and box share
        // another. Both come from the item type.
        if ((dirtyFlags & 0x30L) != 0) {

            this.nameSaveFolderBox.setVisibility(modelItemTypeCanHaveParentFolderViewVISIBLEViewGONE);
            this.nameSaveFolderButton.setVisibility(modelItemTypeCanHaveParentFolderViewVISIBLEViewGONE);
            this.nameSaveFolderTitle.setVisibility(modelItemTypeCanHaveParentFolderViewVISIBLEViewGONE);
            this.nameSaveNotesBox.setVisibility(modelItemTypeCanHaveNotesViewVISIBLEViewGONE);
            this.nameSaveNotesTitle.setVisibility(modelItemTypeCanHaveNotesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveNotesBox, modelGivenNotesGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The name field is rewritten when givenName changes or when the model is replaced or
            // invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waypointName, modelGivenNameGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.givenNotes
        flag 1 (0x2L): model.locationLiveData
        flag 2 (0x4L): model.givenName
        flag 3 (0x8L): model.parentFolderTitle
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.itemType.canHaveNotes ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.itemType.canHaveNotes ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.itemType.canHaveParentFolder ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.itemType.canHaveParentFolder ? View.VISIBLE : View.GONE
    flag mapping end*/
}
