package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;

import com.dalsatix.android.gaiagps.pro.R;

/**
 * Icon binding with no variables. A rebind only clears the flags.
 */
public final class IconBitmapBinding extends IconBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 holds the bitmap view.
        sViewsWithIds.put(R.id.icon_bitmap, 1);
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

    /**
     * Accepts any variable id without storing the value.
     */
    @Override
    public boolean r0(final int variableId, final Object value) {
        return true;
    }

    public IconBitmapBinding(d_2 bindingComponent, View root, ImageView icon) {
        super(bindingComponent, root, icon);
    }
}
