/*
 * Keeps the gallery's frame container, pager indicator and view pager as final fields set once by
 * the constructor. It passes 0 as the local field count because it observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.elementpages.ui.GalleryViewPager;

public abstract class GalleryBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final IndefinitePagerIndicator indicator;
    public final GalleryViewPager pager;

    public GalleryBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, IndefinitePagerIndicator indicator, GalleryViewPager pager) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.indicator = indicator;
        this.pager = pager;
    }
}
