/*
 * Concrete binding for the elevation graph row that keeps a bit mask of stale inputs and refreshes
 * only the views those inputs feed. setData, LiveData change callbacks and invalidateAll each set
 * bits and request a rebind. executeBindings later takes and clears the mask, re-reads the title
 * and geometry LiveData from the view model and re-registers observers on them. It then pushes the
 * values into the title text and the elevation profile frame.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mapbox.geojson.Geometry;
import com.dalsatix.BR;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class ElevationGraphStatElementRowBindingImpl extends ElevationGraphStatElementRowBinding  {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView elevationGraphTitleView;
    @NonNull
    public final FrameLayout elevationProfileFrame;

    public ElevationGraphStatElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array, indexed as the constructor below reads
        // them: root layout, title text, profile frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ElevationGraphStatElementRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the geometry LiveData and slot 1 for the title
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.elevationGraphTitleView = (TextView) bindings[1];
        this.elevationGraphTitleView.setTag(null);
        this.elevationProfileFrame = (FrameLayout) bindings[2];
        this.elevationProfileFrame.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills both views even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both the 0xd and 0xe masks in executeBindings, so this one bit
                // forces the title and the geometry to be re-read.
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

    /**
     * Returns false for any variable ID other than BR.data, telling the caller this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes both
            // views: a dirty mask of 0x4 gives 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGeometry(fieldId);
            case 1 :
                return onChangeElevationGraphTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeGeometry(int fieldId) {
        // Only a whole-value change counts; any other field ID returns false, so no rebind is
        // requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeElevationGraphTitle(int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and clears the mask under the lock, so bits set by a callback during binding stay
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Geometry geometryValue = null;
        String elevationGraphTitleLiveDataValue = null;
        ElementViewModel data = mData;
        MutableLiveData<String> elevationGraphTitleLiveData = null;
        MutableLiveData<Geometry> geometryLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read data.geometry
                if (data != null) {
                    // read data.getGeometry()
                    geometryLiveData = data.getGeometry();
                }
                // Re-points observer slot 0 at the current geometry LiveData, or drops it when
                // data is null, so a replaced view model stops feeding this row.
                updateLiveDataRegistration(0, geometryLiveData);


                if (geometryLiveData != null) {
                    // read data.geometry.getValue()
                    geometryValue = geometryLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read data.elevationGraphTitle
                if (data != null) {
                    // read data.getElevationGraphTitle()
                    elevationGraphTitleLiveData = data.getElevationGraphTitle();
                }
                updateLiveDataRegistration(1, elevationGraphTitleLiveData);


                if (elevationGraphTitleLiveData != null) {
                    // read data.elevationGraphTitle.getValue()
                    elevationGraphTitleLiveDataValue = elevationGraphTitleLiveData.getValue();
                }
            }
        }
        // With a null view model or an unset LiveData, the title is set to null rather than
        // skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.elevationGraphTitleView, elevationGraphTitleLiveDataValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ElementViewModel.setElevationProfile(this.elevationProfileFrame, geometryValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.geometry
        flag 1 (0x2L): data.elevationGraphTitle
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
