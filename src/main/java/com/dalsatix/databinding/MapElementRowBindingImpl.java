/*
 * Wires the map_element_row views to this binding but pushes no data into them. The data and map
 * view setters only store their values, and executeBindings only clears the dirty flags. Changing
 * either value therefore sets no bit and requests no rebind; the values are kept for the getters.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class MapElementRowBindingImpl extends MapElementRowBinding  {

    /**
     * Maps the progress bar's view id to binding slot 1, so mapBindings can place it by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_map_element, 1);
    }

    public MapElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout container and 1 the progress bar, found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MapElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Only the container's tag is cleared here; the progress bar was placed by its id.
        this.mapContainerMapElement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 25 is the map view and id 10 the element model; both are stored without a rebind.
        if (25 == variableId) {
            setMapView((com.mapbox.maps.MapView) variable);
        }
        else if (10 == variableId) {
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
    }
    @Override
    public void setMapView(@Nullable com.mapbox.maps.MapView MapView) {
        this.mMapView = MapView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
