/*
 * Map loading binding with no bound expressions: the constructor forwards the frame layout and
 * progress bar to MapLoadingBinding, and executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.mapbox.maps.MapView;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapProgressBinding extends MapLoadingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll; only invalidateAll sets it,
     * to bit 4.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.progress_bar_map_element, 1);
    }

    public MapProgressBinding(DataBindingComponent component, View root, FrameLayout layout, ProgressBar progressBar) {
        super(component, root, layout, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 26 stores the map view in the mapView field inherited from MapLoadingBinding, without
        // setting a dirty bit or requesting a rebind. Id 10 is cast and accepted, and other ids
        // return false.
        if (26 == variableId) {
            mapView = (MapView) value;
            return true;
        }
        if (10 == variableId) {
            ElementPageViewModel viewModel = (ElementPageViewModel) value;
            return true;
        }
        return false;
    }
}
