/*
 * Binding for a map menu layout that updates no views: executeBindings only clears mDirtyFlags,
 * onFieldChange ignores every change, and setVariable accepts index 41 without storing the view
 * model. The constructor maps five view slots, hands the add button layout and the recycler to the
 * base class and starts a refresh through invalidateAll.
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

public final class MapMenuBinding extends RecyclerBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only state; executeBindings clears it without touching a view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int index, Object obj) {
        // The cast still throws ClassCastException for a non-null value of another type, though
        // the result is discarded.
        if (41 != index) {
            return false;
        }
        MapMenuViewModel viewModel = (MapMenuViewModel) obj;
        return true;
    }

    static {
        // Ids map to slots 1 through 4 of the five-slot array; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.add_icon, 2);
        sViewsWithIds.put(R.id.divider_bottom, 3);
        sViewsWithIds.put(R.id.map_menu_recycler, 4);
    }

    public MapMenuBinding(View view) {
        // 5 matches the array size, one more than the largest index in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private MapMenuBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1], (RecyclerView) bindings[4]);
        ImageView addIcon = (ImageView) bindings[2];
        View dividerBottom = (View) bindings[3];
        // -1 marks every bit until invalidateAll() narrows it to 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
