/*
 * Builds a UnitsBarBinding from a laid-out root. mapBindings fills twelve slots using the id map,
 * and the private constructor casts eight of them into the base fields and type-checks three more
 * without keeping them. It then clears the root layout's tag, tags the root with the binding and
 * calls invalidateAll. The binding callbacks update no views and only manage the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class UnitsPanelBinding extends UnitsBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll sets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.nux_anchor, 1);
        sViewsWithIds.put(R.id.ascent_field, 2);
        sViewsWithIds.put(R.id.distance_field, 3);
        sViewsWithIds.put(R.id.bottom_bar_barrier, 4);
        sViewsWithIds.put(R.id.units_fab, 5);
        sViewsWithIds.put(R.id.route_edit_undo_fab, 6);
        sViewsWithIds.put(R.id.map_menu_fab, 7);
        sViewsWithIds.put(R.id.terrain_button, 8);
        sViewsWithIds.put(R.id.units_layout, 9);
        sViewsWithIds.put(R.id.units_radio_group, 10);
        sViewsWithIds.put(R.id.mapbox_compass_container, 11);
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

    public UnitsPanelBinding(View root) {
        // Twelve slots: index 0 for the root and 1 to 11 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    /**
     * Slot 3 is the distance field, 7 the map menu button, 11 the compass container, 1 the space
     * anchor, 6 the route-edit undo button, 5 the units button, 9 the card and 10 the radio group.
     * They are passed in the base constructor's parameter order, so undo precedes units.
     */
    private UnitsPanelBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[3],
              (FloatingActionButton) bindings[7], (FrameLayout) bindings[11],
                (Space) bindings[1], (FloatingActionButton) bindings[6], (FloatingActionButton) bindings[5],
                (MaterialCardView) bindings[9], (RadioGroup) bindings[10]);
        // Not kept by the binding, only type-checked.
        MaterialTextView ascentField = (MaterialTextView) bindings[2];
        Barrier bottomBarBarrier = (Barrier) bindings[4];
        FloatingActionButton terrainButton = (FloatingActionButton) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view;
        // invalidateAll then replaces the initial -1 flags.
        setRootTag(root);
        invalidateAll();
    }
}
