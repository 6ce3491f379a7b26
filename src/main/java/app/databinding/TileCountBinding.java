package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class TileCountBinding extends TileSizeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's d0 then replaces this with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.label_tile_count, 1);
        sViewsWithIds.put(R.id.label_size_est, 2);
        sViewsWithIds.put(R.id.top_bar_barrier, 3);
        sViewsWithIds.put(R.id.terrain_button, 4);
        sViewsWithIds.put(R.id.mapbox_compass_container, 5);
    }

    @Override
    public void V() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        n0();
    }

    @Override
    public boolean j0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public boolean r0(final int variableId, final Object value) {
        return true;
    }

    public TileCountBinding(View root) {
        // 6 slots: 0 for the root and 1 to 5 from sViewsWithIds.
        this(root, l_2.h0(root, 6, null, sViewsWithIds));
    }

    /**
     * Slot 2 (label_size_est) goes to sizeLabel, slot 1 (label_tile_count) to tileCountLabel, and
     * slot 5 (the compass container) to container. A view of another type throws
     * ClassCastException.
     */
    private TileCountBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[2],
              (MaterialTextView) bindings[1], (FrameLayout) bindings[5],
              (Barrier) bindings[3]);
        // Not kept by the binding, only type-checked.
        FloatingActionButton terrainButton = (FloatingActionButton) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // d0 runs last, so the dirty bit is raised only after every view is assigned.
        q0(root);
        d0();
    }
}
