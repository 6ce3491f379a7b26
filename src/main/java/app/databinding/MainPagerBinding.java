/*
 * Gathers two ConstraintLayouts, a FrameLayout container, two nested bindings, a RecyclerView, a
 * SwipeRefreshLayout and a ViewPager into final fields. It declares setHeaderState and
 * setWeatherTabs for subclasses, whose values are kept in headerState and weatherTabs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalsatix.search.CategorySearchAdapter;
import com.dalsatix.search.viewmodels.SearchViewModel;

public abstract class MainPagerBinding extends ViewDataBinding {

    public MainPagerBinding(final DataBindingComponent bindingComponent, final View view, final ConstraintLayout mainLayout, final FrameLayout fragmentContainer, final LinearLayoutBinding searchLayout, final SearchQueryBindingBase searchQuery, final RecyclerView resultsRecycler, final ConstraintLayout bottomLayout, final SwipeRefreshLayout refreshLayout, final ViewPager pager) {
        // Passes 3 as the number of observed fields that a subclass may register.
        super(bindingComponent, view, 3);
        this.mainLayout = mainLayout;
        this.fragmentContainer = fragmentContainer;
        this.searchLayout = searchLayout;
        this.searchQuery = searchQuery;
        this.resultsRecycler = resultsRecycler;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.pager = pager;
    }

    public abstract void setHeaderState(final CategorySearchAdapter p0);

    public abstract void setWeatherTabs(final SearchViewModel p0);

    public final ConstraintLayout mainLayout;


    public final FrameLayout fragmentContainer;


    /**
     * The two nested parts are held as binding objects rather than views, so their own variables
     * and rebinds are reached through these fields.
     */
    public final LinearLayoutBinding searchLayout;


    public final SearchQueryBindingBase searchQuery;


    public final RecyclerView resultsRecycler;


    public final ConstraintLayout bottomLayout;


    public final SwipeRefreshLayout refreshLayout;


    public final ViewPager pager;


    public SearchViewModel weatherTabs;


    public CategorySearchAdapter headerState;

    /**
     * Constant 0, assigned once in the static block.
     */
    public static final int pageFlag;

    static {
        pageFlag = 0;
    }
}
