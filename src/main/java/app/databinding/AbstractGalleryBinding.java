/*
 * Base binding for a gallery screen that holds a pager, two kinds of page indicator, a horizontal
 * scroll strip with its inner container, and a footer, all passed once through the constructor.
 * The view model is a plain public field with no setter here, and zero observed local fields are
 * declared, so nothing in this class schedules a rebind when it changes.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.elementpages.sponsor.CircleIndicator;
import com.dalsatix.elementpages.ui.GalleryViewPager;

public abstract class AbstractGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final HorizontalScrollView mScrollView;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final CircleIndicator mCircleIndicator;
    @NonNull
    public final IndefinitePagerIndicator mPagerIndicator;
    @NonNull
    public final ConstraintLayout mFooter;
    @NonNull
    public final GalleryViewPager mPager;

    /**
     * Never assigned in this class, so code that reads it must handle null.
     */
    @Nullable
    public ElementPageViewModel mGalleryModel;
    
    public AbstractGalleryBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root1,
        HorizontalScrollView scrollView,
        LinearLayout container,
        CircleIndicator circleIndicator,
        IndefinitePagerIndicator pagerIndicator,
        ConstraintLayout footer,
        GalleryViewPager pager) {
        // Zero observed local fields: no observable is tracked by this base class.
        super(bindingComponent, root, 0);
        this.mRoot = root1;
        this.mScrollView = scrollView;
        this.mContainer = container;
        this.mCircleIndicator = circleIndicator;
        this.mPagerIndicator = pagerIndicator;
        this.mFooter = footer;
        this.mPager = pager;
    }
    
}
