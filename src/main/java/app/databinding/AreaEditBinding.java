/*
 * Binds the area-editing screen layout. The constructor gathers its eleven views through
 * ViewDataBinding.mapBindings, hands seven of them to AreaEditBindingBase and schedules a first
 * rebind. The only bound value is controlsHidden: setControlsHidden, or setVariable with id 39,
 * stores it, sets dirty bit 1 and requests a rebind. executeBindings later turns that value into
 * the bottom bar label's visibility. Dirty bits live in mDirtyFlags, are guarded by locking the
 * binding, and are reset to zero before the field is read.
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

public final class AreaEditBinding extends AreaEditBindingBase {
    /**
     * Maps layout ids to array slots 2 through 10. Slots 0 and 1, the root ConstraintLayout and
     * the label, are not in the table, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public AreaEditBinding(View root) {
        // 11 is the array length, so valid slots are 0 to 10, which matches the highest entry in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private AreaEditBinding(View root, Object[] views) {
        super(null, root, (FloatingActionButton) views[7], (FloatingActionButton) views[8], (MaterialTextView) views[2], (FloatingActionButton) views[9], (MaterialTextView) views[1], (FloatingActionButton) views[5], (MaterialTextView) views[3]);
        FloatingActionButton redoButton = (FloatingActionButton) views[7];
        FloatingActionButton undoButton = (FloatingActionButton) views[8];
        MaterialTextView areaText = (MaterialTextView) views[2];
        FloatingActionButton drawModeButton = (FloatingActionButton) views[9];
        Barrier barrier = (Barrier) views[4];
        MaterialTextView labelText = (MaterialTextView) views[1];
        FloatingActionButton menuButton = (FloatingActionButton) views[5];
        FrameLayout compassContainer = (FrameLayout) views[10];
        MaterialTextView perimeterText = (MaterialTextView) views[3];
        FloatingActionButton terrainButton = (FloatingActionButton) views[6];
        // The super arguments follow the AreaEditBindingBase constructor, not the indexes.
        this.bottomBarLabel.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Sets dirty bit 2, so the first executeBindings sees 2 & 3 = 2 and applies the label
        // visibility even if setControlsHidden is never called.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.area_field, 2);
        sparseIntArray.put(R.id.perimeter_field, 3);
        sparseIntArray.put(R.id.bottom_bar_barrier, 4);
        sparseIntArray.put(R.id.map_menu_fab, 5);
        sparseIntArray.put(R.id.terrain_button, 6);
        sparseIntArray.put(R.id.area_edit_redo_fab, 7);
        sparseIntArray.put(R.id.area_edit_undo_fab, 8);
        sparseIntArray.put(R.id.area_toggle_draw_mode_fab, 9);
        sparseIntArray.put(R.id.mapbox_compass_container, 10);
    }

    @Override
    public final void executeBindings() {
        long flags;
        int labelVisibility;
        // Reading and clearing under the same lock that setControlsHidden uses means a concurrent
        // call either lands before this snapshot or leaves a fresh bit for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean controlsHidden = this.controlsHidden;
        long changed = flags & 3;
        // Example: setControlsHidden(true) leaves flags = 1. Then 1 & 3 != 0, and the label gets
        // View.GONE.
        if (changed != 0) {
            if (changed != 0) {
                flags |= controlsHidden ? 8L : 4L;
            }
            // Hidden uses View.GONE, so the label takes no layout space; shown uses
            // View.VISIBLE.
            labelVisibility = controlsHidden ? View.GONE : View.VISIBLE;
        } else {
            // This value is never applied, because the setVisibility guard below tests the same
            // mask, so with no dirty bit the label is left untouched.
            labelVisibility = 0;
        }
        if ((flags & 3) != 0) {
            this.bottomBarLabel.setVisibility(labelVisibility);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 39 is the id that setControlsHidden passes to notifyPropertyChanged. The cast unboxes,
        // so a null or non-Boolean argument throws.
        if (39 == variableId) {
            setControlsHidden((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setControlsHidden(boolean controlsHidden) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.controlsHidden = controlsHidden;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observable fields, so no field change can arrive here.
        return false;
    }
}
