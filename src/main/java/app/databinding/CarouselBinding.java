/*
 * Binding for a carousel card that has no variables: its views come ready through the constructor,
 * setVariable accepts any id and stores nothing, and executeBindings only clears the dirty flags,
 * so a rebind pushes no values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatix.android.gaiagps.pro.R;

public final class CarouselBinding extends CarouselBindingBase {

    /**
     * Maps the four view ids to binding slots 1 to 4; this constructor takes its views directly
     * instead of reading them through this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not invalidate, so hasPendingBindings reports false
     * until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.carousel, 3);
        sViewsWithIds.put(R.id.tab_dots, 4);
    }
        public CarouselBinding(DataBindingComponent bindingComponent, View root, CardView cardView, ViewPager2 pager,
                               ImageView imageView, TabLayout tabLayout) {
            super(bindingComponent, root, cardView, pager, imageView, tabLayout);
        }
    

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
}
