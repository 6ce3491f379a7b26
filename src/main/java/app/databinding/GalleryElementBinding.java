/*
 * Concrete gallery binding that stores a view model under variable id 10 but writes nothing to its
 * views, because executeBindings only clears the dirty bits. invalidateAll sets dirtyFlags to 2
 * and executeBindings clears it. hasPendingBindings is therefore true only between those two
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.sponsor.CircleIndicator;
import com.dalsatix.elementpages.ui.GalleryViewPager;

public final class GalleryElementBinding extends AbstractGalleryBinding {
    /**
     * Maps eight view ids to view indices 1 through 8.
     */
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    public GalleryElementBinding(DataBindingComponent dataBindingComponent, View root, ConstraintLayout galleryRoot, HorizontalScrollView horizontalScrollView, LinearLayout imageContainer, CircleIndicator indicator, IndefinitePagerIndicator pagerIndicator, ConstraintLayout tabletPhotoRow, GalleryViewPager viewPager) {
        super(dataBindingComponent, root, galleryRoot, horizontalScrollView, imageContainer, indicator, pagerIndicator, tabletPhotoRow, viewPager);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        // The model is stored without setting a dirty bit or requesting a rebind, so assigning it
        // does not schedule a binding pass by itself.
        this.mGalleryModel = (ElementPageViewModel) variable;
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.gallery_root, 1);
        idToIndex.put(R.id.view_pager_gallery_element, 2);
        idToIndex.put(R.id.frame_layout_gallery_element, 3);
        idToIndex.put(R.id.pager_indicator_gallery_element, 4);
        idToIndex.put(R.id.tablet_photo_row, 5);
        idToIndex.put(R.id.horizontal_scroll_view, 6);
        idToIndex.put(R.id.image_container, 7);
        idToIndex.put(R.id.indicator, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. No view is written and mGalleryModel is not
            // read here.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would have the same effect, because the only readers are
            // hasPendingBindings, which tests for nonzero, and executeBindings, which just clears
            // the flags.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
