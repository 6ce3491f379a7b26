/*
 * Concrete binding for a layout with an add row and a RecyclerView. The constructor maps five
 * views, passes the LinearLayout and the RecyclerView to RecyclerBindingBase, then requests a
 * first rebind. It binds no values: executeBindings only clears pendingFlags, and setVariable
 * accepts id 41 without storing the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.activities.mapmenu.MapMenuViewModel;

public final class MapMenuBinding2 extends RecyclerBindingBase {

    public static final SparseIntArray viewIndexMap;

    public long pendingFlags;

    public MapMenuBinding2(View v) {
        // Five slots: the root at 0 plus the four ids registered in viewIndexMap at 1 to 4.
        this(v, ViewDataBinding.mapBindings(null, v, 5, null, viewIndexMap));
    }

    // Views are looked up in the layout once and handed on from here.
    private MapMenuBinding2(View v, Object[] bindings) {
        // Slot 1 (R.id.add_button) and slot 4 (R.id.map_menu_recycler) are the two views the base
        // class keeps.
        super(null, v, (LinearLayout)bindings[1], (RecyclerView)bindings[4]);
        this.pendingFlags = -1L;
        final ImageView addIcon = (ImageView)bindings[2];
        final View dividerBottom = (View)bindings[3];
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    static {
        viewIndexMap = new SparseIntArray();
        MapMenuBinding2.viewIndexMap.put(R.id.add_button, 1);
        MapMenuBinding2.viewIndexMap.put(R.id.add_icon, 2);
        MapMenuBinding2.viewIndexMap.put(R.id.divider_bottom, 3);
        MapMenuBinding2.viewIndexMap.put(R.id.map_menu_recycler, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The loop ends on its first pass, since both branches return.
        while (true) {
            synchronized (this) {
                if (this.pendingFlags != 0L) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for id 41 without setting any bit; the cast still throws ClassCastException
        // for an object of another type.
        if (41 == variableId) {
            final MapMenuViewModel viewModel = (MapMenuViewModel)variable;
            return true;
        }
        return false;
    }
}
