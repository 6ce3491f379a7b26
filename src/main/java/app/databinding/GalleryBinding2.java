package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;

import app.elementpage2.ElementPageViewModel;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.ui.GalleryViewPager;

/**
 * This class binds no values, so a pass in V only clears the dirty flags.
 */
public final class GalleryBinding2 extends GalleryBinding {
    /**
     * These ids map to indices 1 to 3. Index 0 is not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_pager_gallery_element, 1);
        sViewsWithIds.put(R.id.frame_layout_gallery_element, 2);
        sViewsWithIds.put(R.id.pager_indicator_gallery_element, 3);
    }

    public GalleryBinding2(d_2 component, View root, FrameLayout layout, IndefinitePagerIndicator indicator, GalleryViewPager pager) {
        super(component, root, layout, indicator, pager);
    }

    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Bit 2 is the only bit this class ever sets.
            mDirtyFlags = 2L;
        }

        n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r0(int variableId, Object value) {
        // Only id 10 is accepted. A value of another type fails the cast with ClassCastException.
        if (10 == variableId) {
            ElementPageViewModel viewModel = (ElementPageViewModel) value;
            int shifted = 6 << 1;
            return true;
        }
        return false;
    }
}
