/*
 * Completes FragmentMapPresetSelectionBinding with callbacks that bind nothing. executeBindings
 * clears the dirty flags, and invalidateAll sets flag 1 and requests a rebind. onFieldChange and
 * setVariable ignore their input, though setVariable still returns true. The views are the ones
 * passed to the constructor, forwarded unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.activities.mapmenu.MapPresetSearchView;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapPresetSearchBinding extends FragmentMapPresetSelectionBinding {

    /**
     * Puts the search view at slot 1 and the presets list at slot 2, the reverse of the
     * constructor's parameter order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.map_presets_list, 2);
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

    /**
     * list comes before searchView, as in FragmentMapPresetSelectionBinding.
     */
    public MapPresetSearchBinding(DataBindingComponent bindingComponent, View root, RecyclerView list, MapPresetSearchView searchView) {
        super(bindingComponent, root, list, searchView);
    }
}
