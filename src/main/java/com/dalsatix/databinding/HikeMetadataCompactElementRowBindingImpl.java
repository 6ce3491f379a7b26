/*
 * Fills the compact hike row's RatingBar from the view model's stars and its TextView from the
 * localized hike difficulty, both read from MutableLiveData on an ElementViewModel. setData,
 * invalidateAll and the LiveData callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the branches whose masks they
 * hit, re-registers the LiveData observers and calls the view setters. Slot 0 watches
 * hikeDifficulty and slot 1 watches stars, matching the localFieldId cases in onFieldChange.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HikeMetadataCompactElementRowBindingImpl extends HikeMetadataCompactElementRowBinding  {

    @NonNull
    public final android.widget.RatingBar mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public HikeMetadataCompactElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the RatingBar at 1 and the difficulty TextView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HikeMetadataCompactElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots, one for hikeDifficulty and one for stars.
        super(bindingComponent, root, 2
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.RatingBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 10 carries the ElementViewModel; passing a non-null object of another type makes this
        // cast throw ClassCastException.
        if (10 == variableId) {
            setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 lies inside both masks 0xd and 0xe, so a new view model re-reads and redraws
            // both the stars and the difficulty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHikeDifficulty((androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty>) object, fieldId);
            case 1 :
                return onChangeDataStars((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHikeDifficulty(androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty> DataHikeDifficulty, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData listener reports; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStars(androidx.lifecycle.MutableLiveData<java.lang.Float> DataStars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty> dataHikeDifficulty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> dataStars = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        com.dalsatix.elements.HikeDifficulty dataHikeDifficultyGetValue = null;
        java.lang.String dataHikeDifficultyToLocalizedString = null;
        java.lang.Float dataStarsGetValue = null;

        // 0xf is the union of all four bits, and the masks below split it: 0xd means difficulty,
        // data or invalidate, and 0xe means stars, data or invalidate. For example, a stars-only
        // change leaves 0x2, which hits 0xe but not 0xd, so the difficulty text is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.hikeDifficulty
                        dataHikeDifficulty = data.getHikeDifficulty();
                    }
                    // Runs even when data is null, so slot 0 is pointed at the current LiveData or
                    // cleared, and a previous view model's LiveData no longer marks this binding.
                    updateLiveDataRegistration(0, dataHikeDifficulty);


                    if (dataHikeDifficulty != null) {
                        // read data.hikeDifficulty.getValue()
                        dataHikeDifficultyGetValue = dataHikeDifficulty.getValue();
                    }


                    // Each null step keeps the string null, so a missing view model, LiveData or
                    // value ends with a null string passed to setText.
                    if (dataHikeDifficultyGetValue != null) {
                        // read data.hikeDifficulty.getValue().toLocalizedString()
                        dataHikeDifficultyToLocalizedString = dataHikeDifficultyGetValue.toLocalizedString();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.stars
                        dataStars = data.getStars();
                    }
                    updateLiveDataRegistration(1, dataStars);


                    if (dataStars != null) {
                        // read data.stars.getValue()
                        dataStarsGetValue = dataStars.getValue();
                    }
            }
        }
        // dataStarsGetValue stays null here whenever the view model, its stars LiveData or the
        // held value is missing.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setStars(this.mboundView1, dataStarsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataHikeDifficultyToLocalizedString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.hikeDifficulty
        flag 1 (0x2L): data.stars
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
