/*
 * Completes IconBinding with binding callbacks, none of which touches a view. executeBindings only
 * clears the dirty flags, and invalidateAll sets them to 1 and requests a rebind. After
 * invalidateAll, hasPendingBindings therefore stays true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalsatix.android.gaiagps.pro.R;

public final class IconBitmapBinding extends IconBinding {

    /**
     * Maps the bitmap icon's id to slot 1; the constructor takes its view directly and does not
     * read this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.icon_bitmap, 1);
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

    public IconBitmapBinding(DataBindingComponent bindingComponent, View root, ImageView icon) {
        super(bindingComponent, root, icon);
    }
}
