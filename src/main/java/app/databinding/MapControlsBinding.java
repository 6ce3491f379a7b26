/*
 * Gives BaseDataBinding the standard binding callbacks, none of which updates a view.
 * executeBindings only clears the flags, invalidateAll sets flag 1 and requests a rebind, and
 * setVariable accepts any id while discarding the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class MapControlsBinding extends BaseDataBinding {

    /**
     * Maps the seek bar, terrain button and compass container ids to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.seek_bar, 1);
        sViewsWithIds.put(R.id.terrain_button, 2);
        sViewsWithIds.put(R.id.mapbox_compass_container, 3);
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
     * Arguments reach BaseDataBinding in the same order, with the field count first and the
     * component last.
     */
    public MapControlsBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
