/*
 * Builds a TileSizeBinding from a laid-out root. mapBindings collects six view slots using the id
 * map, and the private constructor casts them and passes four to TileSizeBinding. It then tags the
 * root and calls invalidateAll. The binding callbacks touch no view; they only manage the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class TileCountBinding extends TileSizeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set and hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 1.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        return true;
    }

    public TileCountBinding(View root) {
        // Six slots: index 0 for the root and 1 to 5 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    /**
     * Slot 2 holds the size estimate label and slot 1 the tile count label. They are passed in
     * that swapped order to match sizeLabel and then tileCountLabel in TileSizeBinding; slot 5
     * becomes the container and slot 3 the barrier.
     */
    private TileCountBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[2],
              (MaterialTextView) bindings[1], (FrameLayout) bindings[5],
              (Barrier) bindings[3]);
        // Not kept by the binding, only type-checked.
        FloatingActionButton terrainButton = (FloatingActionButton) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }
}
