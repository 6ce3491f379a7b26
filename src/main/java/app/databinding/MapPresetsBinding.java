/*
 * Binds the map presets screen, which has no variables. The constructor gathers six views via
 * mapBindings, passes five to ScrollListBinding, clears the root's tag and invalidates.
 * executeBindings only clears the dirty flags, so the binding just gives typed access to the
 * scroll view, three lists and the download button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapPresetsBinding extends ScrollListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public MapPresetsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private MapPresetsBinding(View view, Object[] views) {
        // Slot numbers come from sViewsWithIds, and slot 0 is the root LinearLayout. The three
        // RecyclerViews share a type, so a wrong slot still compiles.
        super(null, view, (MaterialButton) views[5], (RecyclerView) views[3], (RecyclerView) views[2], (ScrollView) views[1], (RecyclerView) views[4]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.map_presets_scroll_view, 1);
        sparseIntArray.put(R.id.map_presets_list, 2);
        sparseIntArray.put(R.id.map_overlays_list, 3);
        sparseIntArray.put(R.id.saved_items_list, 4);
        sparseIntArray.put(R.id.download_maps_button, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
