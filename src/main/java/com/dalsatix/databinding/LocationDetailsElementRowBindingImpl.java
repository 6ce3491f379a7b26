/*
 * Binds a row layout of three text views to an ElementViewModel, showing the coordinates,
 * elevation and relative location derived from the model's Location LiveData. Setting the model,
 * or a change in the observed LiveData, sets a dirty bit and requests a rebind. executeBindings
 * then takes the bits under the instance lock, re-registers the LiveData observer and hands the
 * current Location, possibly null, to three static helpers that each fill one view.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocationDetailsElementRowBindingImpl extends LocationDetailsElementRowBinding  {

    public LocationDetailsElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root LinearLayout and 1 to 3 are the text views,
        // in the order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LocationDetailsElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the location LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.coordinates.setTag(null);
        this.elevation.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.relativeLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: bit 2 alone forces a full refresh because
                // executeBindings tests mask 0x7.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataLocation((androidx.lifecycle.MutableLiveData<android.location.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLocation(androidx.lifecycle.MutableLiveData<android.location.Location> DataLocation, int fieldId) {
        // Field id 0 sets bit 0 and returns true, so a rebind follows; other ids are ignored.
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
            // The flags are copied and cleared under the lock, so a change that lands during the
            // rebind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.location.Location> dataLocation = null;
        android.location.Location dataLocationGetValue = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.location
                    dataLocation = data.getLocation();
                }
                // This runs even when dataLocation is null, so the observer on a previous model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, dataLocation);


                if (dataLocation != null) {
                    // read data.location.getValue()
                    dataLocationGetValue = dataLocation.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setData(null) gives flags 0x2, skips both reads and passes a null Location to all
            // three helpers, as an empty LiveData does.
            com.dalsatix.util.BindingAdapters.setLocationText(this.coordinates, dataLocationGetValue);
            com.dalsatix.elementpages.rowdefinitions.LocationDetailsElementRowDefinition.setElevation(this.elevation, dataLocationGetValue);
            com.dalsatix.elementpages.rowdefinitions.LocationDetailsElementRowDefinition.setRelativeLocation(this.relativeLocation, dataLocationGetValue);
        }
    }
    // dirty flags: bit 0 data.location, bit 1 data, bit 2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
