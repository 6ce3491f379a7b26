/*
 * Holds a frame layout, a recycler, a constraint layout, a swipe refresh layout and two nested
 * bindings of other layouts, plus a nullable search view model. Three observable field slots are
 * reserved in the base, and setViewModel is left to the concrete class. The view model starts null
 * because nothing here assigns it.
 */
package app.databinding;

public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.Nullable
    public com.dalsatix.search.viewmodels.SearchViewModel viewModel;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    /**
     * headerView and footerView hold binding objects, not views, so their layouts' views are
     * reached through them.
     */
    @androidx.annotation.NonNull
    public final com.dalsatix.databinding.LayoutSearchEmptyStateBinding headerView;
    @androidx.annotation.NonNull
    public final com.dalsatix.databinding.LayoutSearchQueryBinding footerView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    /**
     * All six parameters have distinct types, so passing them in the wrong order fails to compile
     * instead of binding the wrong view.
     */
    public ListBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.widget.FrameLayout container
        , com.dalsatix.databinding.LayoutSearchEmptyStateBinding headerView
        , com.dalsatix.databinding.LayoutSearchQueryBinding footerView
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.constraintlayout.widget.ConstraintLayout contentView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.headerView = headerView;
        this.footerView = footerView;
        this.recycler = recycler;
        this.contentView = contentView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.dalsatix.search.viewmodels.SearchViewModel ViewModel);
}
