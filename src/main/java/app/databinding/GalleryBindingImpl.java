/*
 * Gallery binding with no bound expressions: the constructor only forwards the frame layout, pager
 * indicator and view pager to GalleryBinding, and each pass clears the dirty mask without touching
 * any view. setVariable accepts the model id and reports it as handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.ui.GalleryViewPager;

public final class GalleryBindingImpl extends GalleryBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 2; the constructor
     * never calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Id-to-slot table for the gallery's three views; this constructor receives those views
        // directly instead of looking them up.
        sViewsWithIds.put(R.id.view_pager_gallery_element, 1);
        sViewsWithIds.put(R.id.frame_layout_gallery_element, 2);
        sViewsWithIds.put(R.id.pager_indicator_gallery_element, 3);
    }

    public GalleryBindingImpl(DataBindingComponent component, View root, FrameLayout layout, IndefinitePagerIndicator indicator, GalleryViewPager pager) {
        super(component, root, layout, indicator, pager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        // Id 10 is the view model id; the cast throws ClassCastException for any value that is not
        // an ElementPageViewModel.
        if (10 == variableId) {
            ElementPageViewModel viewModel = (ElementPageViewModel) value;
            int shifted = 6 << 1;
            return true;
        }
        return false;
    }
}
