/*
 * Concrete binding for the elevation chart row. It maps the views of the inflated layout and keeps
 * a bit set of stale inputs, and on each rebind it feeds the current geometry of the
 * ElementViewModel into ElevationChartElementRowDefinition.setElevationProfile on the root
 * ConstraintLayout. setData and LiveData changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object's lock and does the
 * work. The geometry LiveData is registered as local field 0, so a new value reaches onFieldChange
 * and marks the row stale again.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class ElevationChartElementRowBindingImpl extends ElevationChartElementRowBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_on_map_button, 1);
        sViewsWithIds.put(R.id.elevation_chart, 2);
        sViewsWithIds.put(R.id.loading_indicator, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElevationChartElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ElevationChartElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the geometry LiveData that executeBindings watches
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.dalsatix.widget.charts.ElevationChart) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run the profile update even before setData is
        // called, in which case the geometry passed on is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone is enough because executeBindings treats
                // any bit in 0x7 as a reason to rebind, e.g. 0x4 & 0x7 = 4, which is non-zero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for data, the same id that setData sends to notifyPropertyChanged;
        // any other id returns false and changes nothing.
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
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<com.mapbox.geojson.Geometry> dataGeometry = (androidx.lifecycle.MutableLiveData<com.mapbox.geojson.Geometry>) object;
                // Only fieldId 0 marks the geometry stale; returning true tells the caller to
                // schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared in one locked step, so flags set by another thread
            // after this point start a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        androidx.lifecycle.LiveData<com.mapbox.geojson.Geometry> dataGeometry = null;
        com.mapbox.geojson.Geometry dataGeometryGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (data != null) {
                // read data.geometry
                dataGeometry = data.getGeometry();
            }
            // Called even when dataGeometry is null, so a LiveData from a previously bound view
            // model stops being watched.
            updateLiveDataRegistration(0, dataGeometry);


            // A null view model and an unset LiveData both leave the value null, and that null is
            // still passed on to setElevationProfile.
            if (dataGeometry != null) {
                // read data.geometry.getValue()
                dataGeometryGetValue = dataGeometry.getValue();
            }
        }
        // Same mask as above: all three flags lead to this one profile update, so a change to
        // data, a change to its geometry or a full invalidate each redraws the whole chart.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dalsatix.elementpages.rowdefinitions.ElevationChartElementRowDefinition.setElevationProfile(this.mboundView0, dataGeometryGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.geometry
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
