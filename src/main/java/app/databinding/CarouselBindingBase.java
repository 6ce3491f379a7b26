/*
 * Base binding for a carousel card that keeps the card, a ViewPager2 pager, an image and a
 * TabLayout as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class CarouselBindingBase extends ViewDataBinding {

    public final CardView cardView;
    public final ViewPager2 pager;
    public final ImageView imageView;
    public final TabLayout tabLayout;

    public CarouselBindingBase(DataBindingComponent bindingComponent, View root,
                               CardView cardView,
                               ViewPager2 pager,
                               ImageView imageView,
                               TabLayout tabLayout) {

        // A local field count of 0 means this binding never registers observers on observable
        // fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.pager = pager;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
    }

    public static final int DEFAULT_FLAGS = 0;
}
