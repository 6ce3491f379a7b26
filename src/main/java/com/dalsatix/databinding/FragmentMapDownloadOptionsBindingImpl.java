/*
 * Holds the views of the map download options layout and keeps its three resolution radio buttons
 * and its two checkboxes in step with a SaveAndDownloadViewModel. setModel and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of the flags,
 * reads the model's values and sets the checked state of the five buttons. Data only flows from
 * the model to the widgets here: executeBindings writes checked states, and onFieldChange returns
 * false.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class FragmentMapDownloadOptionsBindingImpl extends FragmentMapDownloadOptionsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slots 6 to 13 are
        // found by id; slots 0 to 5 (the root ScrollView, three radio buttons and two checkboxes)
        // are not in this map, and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.map_options_container, 6);
        sViewsWithIds.put(R.id.resolution_title, 7);
        sViewsWithIds.put(R.id.resolution_radio_group, 8);
        sViewsWithIds.put(R.id.map_download_divider_2, 9);
        sViewsWithIds.put(R.id.map_sources_list, 10);
        sViewsWithIds.put(R.id.map_download_divider_1, 11);
        sViewsWithIds.put(R.id.offline_route_data_title, 12);
        sViewsWithIds.put(R.id.three_d_maps_title, 13);
    }

    public FragmentMapDownloadOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers slots 0 to 13, so it must grow if a slot is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMapDownloadOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts must follow
        // the superclass constructor's parameter order; for example bindings[3] becomes
        // highResButton and bindings[1] becomes lowResButton.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.highResButton.setTag(null);
        this.lowResButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.midResButton.setTag(null);
        this.offlineRouteDataCheck.setTag(null);
        this.threeDCheck.setTag(null);
        // The root tag is set before invalidateAll, so the first bind is scheduled only once every
        // view reference is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), replacing any earlier bits. executeBindings tests the
                // mask 0x3, so this flag alone forces a full refresh of all five buttons.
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
        // 26 is the id of the "model" variable
        if (26 == variableId) {
            setModel((com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel Model) {
        this.mModel = Model;
        // The model reference is stored outside the lock, but the dirty bit is set inside it,
        // matching how executeBindings reads and clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 26, the model, on this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A setModel call made during this bind
        // sets a fresh bit, which a later pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIncludeOfflineRoutingData = false;
        boolean modelResolutionLow = false;
        boolean modelIncludeOfflineTerrainTiles = false;
        com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel model = mModel;
        boolean modelResolutionMid = false;
        boolean modelResolutionHigh = false;
        com.dalsatix.saveObjectFragments.utils.MapsResolution modelResolution = null;

        // The mask 0x3 matches either a model change (0x1) or an invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays false and modelResolution stays null, so all
                // three radio buttons and both checkboxes end up unchecked.
                if (model != null) {
                    // read model.includeOfflineRoutingData
                    modelIncludeOfflineRoutingData = model.getIncludeOfflineRoutingData();
                    // read model.includeOfflineTerrainTiles
                    modelIncludeOfflineTerrainTiles = model.getIncludeOfflineTerrainTiles();
                    // read model.resolution
                    modelResolution = model.getResolution();
                }

                // read model.resolution == MapsResolution.MID
                modelResolutionMid = (modelResolution) == (com.dalsatix.saveObjectFragments.utils.MapsResolution.MID);
                // read model.resolution == MapsResolution.LOW
                modelResolutionLow = (modelResolution) == (com.dalsatix.saveObjectFragments.utils.MapsResolution.LOW);
                // read model.resolution == MapsResolution.HIGH
                modelResolutionHigh = (modelResolution) == (com.dalsatix.saveObjectFragments.utils.MapsResolution.HIGH);
        }
        // Widgets are written only when a flag in 0x3 was set, so a rebind with no dirty bits
        // leaves user-toggled states alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.highResButton, modelResolutionHigh);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowResButton, modelResolutionLow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.midResButton, modelResolutionMid);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineRouteDataCheck, modelIncludeOfflineRoutingData);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.threeDCheck, modelIncludeOfflineTerrainTiles);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
