package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.d_2;

import app.elementpage2.ElementPageViewModel;
import com.mapbox.maps.MapView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * This class binds no values, so V only clears the dirty flags.
 */
public final class MapProgressBinding extends MapLoadingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only the progress bar is looked up by id, at index 1.
        sViewsWithIds.put(R.id.progress_bar_map_element, 1);
    }

    public MapProgressBinding(d_2 component, View root, FrameLayout layout, ProgressBar progressBar) {
        super(component, root, layout, progressBar);
    }

    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Bit 4 is the only bit this class ever sets.
            mDirtyFlags = 4L;
        }

        n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r0(int variableId, Object value) {
        // Storing the map view sets no dirty bit.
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
