/*
 * Pushes values from a SaveAndDownloadViewModel into the save-object form: five LiveData values
 * (endeavor title, privacy access level, parent folder title, notes, name) and the visibility of
 * each form section, which depends on the model's item type. setModel and invalidateAll mark dirty
 * bits and ask for a rebind, and a change in a watched LiveData reaches onFieldChange, which maps
 * its slot to one bit. executeBindings then takes and clears the bits under the lock, re-reads
 * only the sources whose masks match, re-registers observers on the LiveData it reads, and writes
 * just the affected views. The instance lock guards mDirtyFlags, which every one of these paths
 * shares. Data flows only from the model to the views; nothing here reads view input back.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class FragmentSaveObjectBindingImpl extends FragmentSaveObjectBinding  {

    /**
     * Maps the layout ids of views that have an id but no expression to their slots in the
     * bindings array (19 to 26), so mapBindings can place them; views with expressions take slots
     * 0 to 18 and are found through the tags the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_save_scroll, 19);
        sViewsWithIds.put(R.id.name_save_name_title, 20);
        sViewsWithIds.put(R.id.name_save_privacy_button, 21);
        sViewsWithIds.put(R.id.map_preview, 22);
        sViewsWithIds.put(R.id.map_summary, 23);
        sViewsWithIds.put(R.id.tiles_est, 24);
        sViewsWithIds.put(R.id.size_est, 25);
        sViewsWithIds.put(R.id.map_drawer_next_icon, 26);
    }

    /**
     * Walks the root once with mapBindings, sized 27 to cover slots 0 to 26 and with no included
     * layouts, and hands the filled array to the private constructor.
     */
    public FragmentSaveObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type in the order the superclass expects; the 5 reserves
     * observable slots 0 to 4, matching the five LiveData cases in onFieldChange.
     */
    private FragmentSaveObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the marker tags that identified expression views during mapping, now that each
        // view is held in a field.
        this.container.setTag(null);
        this.downloadMapsBox.setTag(null);
        this.nameSaveAppearanceBox.setTag(null);
        this.nameSaveAppearanceButton.setTag(null);
        this.nameSaveAppearanceTitle.setTag(null);
        this.nameSaveDownloadsTitle.setTag(null);
        this.nameSaveEndeavorBox.setTag(null);
        this.nameSaveEndeavorButton.setTag(null);
        this.nameSaveEndeavorTitle.setTag(null);
        this.nameSaveFolderBox.setTag(null);
        this.nameSaveFolderButton.setTag(null);
        this.nameSaveFolderTitle.setTag(null);
        this.nameSaveNameBox.setTag(null);
        this.nameSaveNotesBox.setTag(null);
        this.nameSaveNotesTitle.setTag(null);
        this.nameSavePrivacyBox.setTag(null);
        this.nameSavePrivacyBoxDescription.setTag(null);
        this.nameSavePrivacyBoxTitle.setTag(null);
        this.nameSavePrivacyTitle.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Leaves only the invalidate-all bit set, replacing the all-ones field default; because
        // every mask in executeBindings includes 0x40, the first pass reads and writes everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag: 0x40 alone already selects every block, so any earlier
     * bits add nothing. The rebind request asks the base class to schedule executeBindings instead
     * of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, from the moment a change is recorded until the
     * next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 26 to setModel; any other id leaves state untouched and returns false, so
     * the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setModel((com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x20, so the pass triggered by the rebind sees the new
     * instance. Bit 0x20 is in every mask, so a new or null model re-reads all five LiveData and
     * the item type, and notifyPropertyChanged(26) tells listeners on this binding that the model
     * changed.
     */
    @Override
    public void setModel(@Nullable com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Slots match the updateLiveDataRegistration calls in executeBindings: 0 is the endeavor
     * title, 1 the privacy level, 2 the folder title, 3 the notes and 4 the name. Returns true
     * only when a bit was set, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelChosenEndeavorTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelGivenPrivacyAccessLevel((androidx.lifecycle.MutableLiveData<com.dalsatix.locations.PrivacyAccessLevel>) object, fieldId);
            case 2 :
                return onChangeModelParentFolderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelGivenNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelGivenName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, counts. It sets bit 0x1, which
     * executeBindings matches with mask 0x61 to re-read just the endeavor title; any other fieldId
     * marks nothing and returns false.
     */
    private boolean onChangeModelChosenEndeavorTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelChosenEndeavorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2, matched by mask 0x62, refreshes both privacy texts.
     */
    private boolean onChangeModelGivenPrivacyAccessLevel(androidx.lifecycle.MutableLiveData<com.dalsatix.locations.PrivacyAccessLevel> ModelGivenPrivacyAccessLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, matched by mask 0x64, which re-reads only the parent folder title.
     */
    private boolean onChangeModelParentFolderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelParentFolderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, matched by mask 0x68, which re-reads only the notes.
     */
    private boolean onChangeModelGivenNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGivenNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, matched by mask 0x70, which re-reads only the name.
     */
    private boolean onChangeModelGivenName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. For example, if only the notes change, the flags hold 0x8: 0x8 & 0x7f
     * is nonzero, but among the inner masks only 0x68 matches, so just the notes LiveData is
     * re-read and only nameSaveNotesBox gets new text, while every visibility stays as it was.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelChosenEndeavorTitle = null;
        androidx.lifecycle.LiveData<com.dalsatix.locations.PrivacyAccessLevel> modelGivenPrivacyAccessLevel = null;
        androidx.lifecycle.LiveData<java.lang.String> modelParentFolderTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> modelGivenNotes = null;
        int endeavorBoxVisibility = 0;
        int colorBoxVisibility = 0;
        int notesBoxVisibility = 0;
        int folderBoxVisibility = 0;
        java.lang.String modelChosenEndeavorTitleGet = null;
        int downloadsBoxVisibility = 0;
        int privacyBoxVisibility = 0;
        java.lang.String modelParentFolderTitleGet = null;
        int downloadsTitleVisibility = 0;
        boolean modelCanHaveActivity = false;
        int folderButtonVisibility = 0;
        boolean modelCanHaveMaps = false;
        java.lang.String modelGivenNotesGet = null;
        int notesTitleVisibility = 0;
        boolean modelCanHaveColor = false;
        boolean modelCanHaveNotes = false;
        com.dalsatix.locations.PrivacyAccessLevel modelGivenPrivacyAccessLevelGet = null;
        androidx.lifecycle.LiveData<java.lang.String> modelGivenName = null;
        // Reads mModel once into a local, so every block below works with the same instance even
        // if setModel runs meanwhile.
        com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel model = mModel;
        boolean modelCanHavePrivacy = false;
        java.lang.String modelGivenNameGet = null;
        int privacyTitleVisibility = 0;
        boolean modelCanHaveParentFolder = false;
        int endeavorTitleVisibility = 0;
        int folderTitleVisibility = 0;
        com.dalsatix.saveObjectFragments.UserSaveableObjectType modelItemType = null;

        // 0x7f covers bits 0 to 6. Each write block further down uses a mask inside this range, so
        // when none of these bits is set nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null model the LiveData and its value stay null, and the endeavor box is
            // later given null text.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read model.chosenEndeavorTitle
                    modelChosenEndeavorTitle = null;
                if (model != null) {
                    // read model.getChosenEndeavorTitle()
                    modelChosenEndeavorTitle = model.getChosenEndeavorTitle();
                }
                // Re-registers slot 0 on whatever LiveData the model now returns; passing null
                // drops the observer on a previous model's LiveData, so that LiveData's changes
                // stop marking this binding.
                updateLiveDataRegistration(0, modelChosenEndeavorTitle);


                if (modelChosenEndeavorTitle != null) {
                    // read model.getChosenEndeavorTitle().getValue()
                    modelChosenEndeavorTitleGet = modelChosenEndeavorTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read model.givenPrivacyAccessLevel
                    modelGivenPrivacyAccessLevel = null;
                if (model != null) {
                    // read model.getGivenPrivacyAccessLevel()
                    modelGivenPrivacyAccessLevel = model.getGivenPrivacyAccessLevel();
                }
                // Same re-registration for slot 1, so privacy level changes keep arriving at
                // onFieldChange case 1.
                updateLiveDataRegistration(1, modelGivenPrivacyAccessLevel);


                if (modelGivenPrivacyAccessLevel != null) {
                    // read model.getGivenPrivacyAccessLevel().getValue()
                    modelGivenPrivacyAccessLevelGet = modelGivenPrivacyAccessLevel.getValue();
                }
            }
            // The item type is a plain value with no observer slot, so it is read only when the
            // model is replaced (0x20) or everything is invalidated (0x40); changes to it at other
            // times are not seen until then.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read model.itemType
                    modelItemType = null;
                if (model != null) {
                    // read model.getItemType()
                    modelItemType = model.getItemType();
                }


                // With a null model or a null item type every canHave flag stays false, so every
                // section below ends up GONE.
                if (modelItemType != null) {
                    // read model.itemType.canHaveParentFolder
                    modelCanHaveParentFolder = modelItemType.getCanHaveParentFolder();
                    // read model.itemType.canHaveActivity
                    modelCanHaveActivity = modelItemType.getCanHaveActivity();
                    // read model.itemType.canHavePrivacy
                    modelCanHavePrivacy = modelItemType.getCanHavePrivacy();
                    // read model.itemType.canHaveMaps
                    modelCanHaveMaps = modelItemType.getCanHaveMaps();
                    // read model.itemType.canHaveNotes
                    modelCanHaveNotes = modelItemType.getCanHaveNotes();
                    // read model.itemType.canHaveColor
                    modelCanHaveColor = modelItemType.getCanHaveColor();
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHaveParentFolder) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHaveActivity) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHavePrivacy) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHaveMaps) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHaveNotes) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(modelCanHaveColor) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.itemType.canHaveParentFolder ? View.VISIBLE : View.GONE
                    folderBoxVisibility = ((modelCanHaveParentFolder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveParentFolder ? View.VISIBLE : View.GONE
                    folderTitleVisibility = ((modelCanHaveParentFolder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveParentFolder ? View.VISIBLE : View.GONE
                    folderButtonVisibility = ((modelCanHaveParentFolder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveActivity ? View.VISIBLE : View.GONE
                    endeavorBoxVisibility = ((modelCanHaveActivity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveActivity ? View.VISIBLE : View.GONE
                    endeavorTitleVisibility = ((modelCanHaveActivity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHavePrivacy ? View.VISIBLE : View.GONE
                    privacyBoxVisibility = ((modelCanHavePrivacy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHavePrivacy ? View.VISIBLE : View.GONE
                    privacyTitleVisibility = ((modelCanHavePrivacy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveMaps ? View.VISIBLE : View.GONE
                    downloadsBoxVisibility = ((modelCanHaveMaps) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveMaps ? View.VISIBLE : View.GONE
                    downloadsTitleVisibility = ((modelCanHaveMaps) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveNotes ? View.VISIBLE : View.GONE
                    notesBoxVisibility = ((modelCanHaveNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveNotes ? View.VISIBLE : View.GONE
                    notesTitleVisibility = ((modelCanHaveNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.itemType.canHaveColor ? View.VISIBLE : View.GONE
                    colorBoxVisibility = ((modelCanHaveColor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the parent folder title on bit 0x4, a new model or invalidate-all, and keeps
            // slot 2 pointed at the current model's LiveData.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read model.parentFolderTitle
                    modelParentFolderTitle = null;
                if (model != null) {
                    // read model.getParentFolderTitle()
                    modelParentFolderTitle = model.getParentFolderTitle();
                }
                updateLiveDataRegistration(2, modelParentFolderTitle);


                if (modelParentFolderTitle != null) {
                    // read model.getParentFolderTitle().getValue()
                    modelParentFolderTitleGet = modelParentFolderTitle.getValue();
                }
            }
            // Reads the notes on bit 0x8, a new model or invalidate-all, re-registering slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read model.givenNotes
                    modelGivenNotes = null;
                if (model != null) {
                    // read model.getGivenNotes()
                    modelGivenNotes = model.getGivenNotes();
                }
                updateLiveDataRegistration(3, modelGivenNotes);


                if (modelGivenNotes != null) {
                    // read model.getGivenNotes().getValue()
                    modelGivenNotesGet = modelGivenNotes.getValue();
                }
            }
            // Reads the name on bit 0x10, a new model or invalidate-all, re-registering slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read model.givenName
                    modelGivenName = null;
                if (model != null) {
                    // read model.getGivenName()
                    modelGivenName = model.getGivenName();
                }
                updateLiveDataRegistration(4, modelGivenName);


                if (modelGivenName != null) {
                    // read model.getGivenName().getValue()
                    modelGivenNameGet = modelGivenName.getValue();
                }
            }
        }
        // Writes all fifteen visibilities together, and only on a model change or invalidate-all.
        // The appearance box, button and title share colorBoxVisibility, and the endeavor button
        // follows endeavorTitleVisibility, as its title does.
        if ((dirtyFlags & 0x60L) != 0) {

            this.downloadMapsBox.setVisibility(downloadsBoxVisibility);
            this.nameSaveAppearanceBox.setVisibility(colorBoxVisibility);
            this.nameSaveAppearanceButton.setVisibility(colorBoxVisibility);
            this.nameSaveAppearanceTitle.setVisibility(colorBoxVisibility);
            this.nameSaveDownloadsTitle.setVisibility(downloadsTitleVisibility);
            this.nameSaveEndeavorBox.setVisibility(endeavorBoxVisibility);
            this.nameSaveEndeavorButton.setVisibility(endeavorTitleVisibility);
            this.nameSaveEndeavorTitle.setVisibility(endeavorTitleVisibility);
            this.nameSaveFolderBox.setVisibility(folderBoxVisibility);
            this.nameSaveFolderButton.setVisibility(folderButtonVisibility);
            this.nameSaveFolderTitle.setVisibility(folderTitleVisibility);
            this.nameSaveNotesBox.setVisibility(notesBoxVisibility);
            this.nameSaveNotesTitle.setVisibility(notesTitleVisibility);
            this.nameSavePrivacyBox.setVisibility(privacyBoxVisibility);
            this.nameSavePrivacyTitle.setVisibility(privacyTitleVisibility);
        }
        // Each text write uses the same mask as the read block that filled its value, so no value
        // is written in a pass that did not read it.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveEndeavorBox, modelChosenEndeavorTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveFolderBox, modelParentFolderTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveNameBox, modelGivenNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSaveNotesBox, modelGivenNotesGet);
        }
        // Both privacy texts come from one access level value through the shared binding adapters,
        // which receive null when the model, the LiveData or its value is absent.
        if ((dirtyFlags & 0x62L) != 0) {

            com.dalsatix.util.BindingAdapters.setPrivacyAccessLevelDescriptionText(this.nameSavePrivacyBoxDescription, modelGivenPrivacyAccessLevelGet);
            com.dalsatix.util.BindingAdapters.setPrivacyAccessLevelTitleText(this.nameSavePrivacyBoxTitle, modelGivenPrivacyAccessLevelGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chosenEndeavorTitle
        flag 1 (0x2L): model.givenPrivacyAccessLevel
        flag 2 (0x4L): model.parentFolderTitle
        flag 3 (0x8L): model.givenNotes
        flag 4 (0x10L): model.givenName
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidate all
        flags 7 to 18 (0x80L to 0x40000L): branches of model.itemType.canHave* ? View.VISIBLE : View.GONE
    flag mapping end*/
}
