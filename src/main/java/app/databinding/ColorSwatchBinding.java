/*
 * Shows one of two swatch images depending on a nullable Boolean. setVisible stores the value and
 * sets dirty bit 1, invalidateAll sets bit 2, and executeBindings reads and clears the mask under
 * the lock before it touches the views. The icon view from IconVisibilityBinding is found through
 * the color_swatch id, while the two swatch images are held in this class's own fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class ColorSwatchBinding extends IconVisibilityBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a pending rebind is reported before the constructor's
     * invalidateAll replaces the mask with bit 2.
     */
    public long mDirtyFlags = -1L;
    public final ImageView swatchPrimary;
    public final ImageView swatchSecondary;

    static {
        sViewsWithIds.put(R.id.color_swatch, 3);
    }

    public ColorSwatchBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ColorSwatchBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        swatchPrimary = (ImageView) bindings[1];
        swatchPrimary.setTag(null);
        swatchSecondary = (ImageView) bindings[2];
        swatchSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean visibleValue = visible;
        // Bit 1 (a new visible value) or bit 2 (a full invalidate) means the swatches must be
        // recomputed; any other bit leaves them alone.
        long changed = dirtyFlags & 3L;
        int primaryVisibility = 0;
        int secondaryVisibility;
        if (changed != 0L) {
            // safeUnbox turns a null Boolean into false, so null shows the primary swatch.
            // Example: visible = true gives secondary VISIBLE and primary GONE; false or null
            // gives secondary GONE and primary 0, which is View.VISIBLE.
            boolean isVisible = ViewDataBinding.safeUnbox(visibleValue);
            if (changed != 0L) {
                dirtyFlags |= isVisible ? 40L : 20L;
            }

            secondaryVisibility = isVisible ? View.VISIBLE : View.GONE;
            if (isVisible) {
                primaryVisibility = View.GONE;
            }
        } else {
            secondaryVisibility = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            swatchPrimary.setVisibility(primaryVisibility);
            swatchSecondary.setVisibility(secondaryVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (22 == variableId) {
            setVisible((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(22);
        requestRebind();
    }
}
