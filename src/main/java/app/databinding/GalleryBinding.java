package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.elementpages.ui.GalleryViewPager;

public abstract class GalleryBinding extends l_2 {

    public final FrameLayout container;
    public final IndefinitePagerIndicator indicator;
    public final GalleryViewPager pager;

    /**
     * The order is container, indicator, pager. It passes 0 like the other bindings that observe
     * nothing.
     */
    public GalleryBinding(d_2 bindingComponent, View root, FrameLayout container, IndefinitePagerIndicator indicator, GalleryViewPager pager) {
        super(0, root, bindingComponent);
        this.container = container;
        this.indicator = indicator;
        this.pager = pager;
    }
}
