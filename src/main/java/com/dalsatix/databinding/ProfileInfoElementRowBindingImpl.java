/*
 * Fills one profile row: the view model's created-by username is formatted into a text view, and
 * its profile image URL goes to an image view. setData stores the model and marks bit 0x4, and
 * LiveData changes arrive through onFieldChange as bits 0x1 and 0x2. executeBindings snapshots and
 * clears the bits, re-reads only what each bit group needs, re-registers the LiveData observers
 * and writes the views. The lock on this guards only mDirtyFlags, so the model and the views are
 * read outside it.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dalsatix.BR;
import com.dalsatix.R;

public class ProfileInfoElementRowBindingImpl extends ProfileInfoElementRowBinding {

    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ProfileInfoElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two tagged child views at 1 and 2, with
        // no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ProfileInfoElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the username LiveData and slot 1 the image URL
        // LiveData.
        super(bindingComponent, root, 2
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both the 0xd and 0xe masks in executeBindings, so a full
                // invalidation refreshes both the text and the image.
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
        // Id 10 is the id that setData passes to notifyPropertyChanged; any other id returns
        // false.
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
            // 0x4 is in both masks, so a new model refreshes both views and moves both LiveData
            // registrations to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot maps to its own bit, so a username update only reformats the text and
        // an image URL update only resets the image.
        switch (localFieldId) {
            case 0 :
                // data.getCreatedByUsername changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // data.getCreatedByProfileImageUrl changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
        java.lang.String dataGetCreatedByUsernameGetValue = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        LiveData<java.lang.String> dataGetCreatedByUsername = null;
        java.lang.String recordedByText = null;
        LiveData<java.lang.String> dataGetCreatedByProfileImageUrl = null;
        java.lang.String dataGetCreatedByProfileImageUrlGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the username changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.getCreatedByUsername
                        dataGetCreatedByUsername = data.getCreatedByUsername();
                    }
                    // Runs even when the model is null, so slot 0 always tracks whatever LiveData
                    // the current model gives, or none.
                    updateLiveDataRegistration(0, dataGetCreatedByUsername);


                    if (dataGetCreatedByUsername != null) {
                        // read data.getCreatedByUsername.getValue()
                        dataGetCreatedByUsernameGetValue = dataGetCreatedByUsername.getValue();
                    }


                    // read @string/recorded_by_format
                    recordedByText = mboundView2.getResources().getString(R.string.recorded_by_format, dataGetCreatedByUsernameGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8 combined: the image URL changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.getCreatedByProfileImageUrl
                        dataGetCreatedByProfileImageUrl = data.getCreatedByProfileImageUrl();
                    }
                    updateLiveDataRegistration(1, dataGetCreatedByProfileImageUrl);


                    if (dataGetCreatedByProfileImageUrl != null) {
                        // read data.getCreatedByProfileImageUrl.getValue()
                        dataGetCreatedByProfileImageUrlGetValue = dataGetCreatedByProfileImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The image is set through the static setPhotoUrl of the search adapter's ViewHolder,
            // which receives null when there is no model or no value.
            com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setPhotoUrl(this.mboundView1, dataGetCreatedByProfileImageUrlGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordedByText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.getCreatedByUsername
        flag 1 (0x2L): data.getCreatedByProfileImageUrl
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
