/*
 * Defines the typed view holder for the fragment_search_categories layout. Each final field points
 * to one view, or to an included layout's binding, and is resolved once when the concrete subclass
 * maps the hierarchy. Two bindable slots hold the CategorySearchAdapter and the SearchViewModel,
 * which the subclass pushes into the views. Callers get an instance through the static inflate or
 * bind factories, which all pass R.layout.fragment_search_categories to ViewDataBinding. They then
 * supply the adapter and view model through the abstract setters; the getters only return the
 * stored values.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalsatix.R;
import com.dalsatix.search.CategorySearchAdapter;
import com.dalsatix.search.viewmodels.SearchViewModel;

public abstract class FragmentSearchCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutFragmentSearchCategoriesRecent;

  @NonNull
  public final FrameLayout frameLayoutFragmentSearchCategoriesLoadingState;

  /**
   * Holds the included empty-state layout's binding rather than a plain View, so that layout's own
   * views and variables are reached through it.
   */
  @NonNull
  public final LayoutSearchEmptyStateBinding layoutFragmentSearchCategoriesEmptyState;

  @NonNull
  public final LayoutSearchQueryBinding layoutFragmentSearchCategoriesQuery;

  @NonNull
  public final RecyclerView recyclerViewFragmentSearchCategoriesRecent;

  @NonNull
  public final ConstraintLayout searchCategoriesContainer;

  @NonNull
  public final View spacerViewFragmentSearchCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFragmentSearchCategories;

  @NonNull
  public final TextView textViewFragmentSearchCategoriesRecent;

  @NonNull
  public final ViewPager viewPagerFragmentSearchCategories;

  /**
   * Written by setCategorySearchAdapter in the subclass and null until that setter runs, which is
   * why the getter is marked Nullable.
   */
  @Bindable
  protected CategorySearchAdapter mCategorySearchAdapter;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The view arguments arrive
   * already cast from the subclass's mapped array, and each is stored once and never reassigned.
   */
  public FragmentSearchCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutFragmentSearchCategoriesRecent,
      FrameLayout frameLayoutFragmentSearchCategoriesLoadingState,
      LayoutSearchEmptyStateBinding layoutFragmentSearchCategoriesEmptyState,
      LayoutSearchQueryBinding layoutFragmentSearchCategoriesQuery,
      RecyclerView recyclerViewFragmentSearchCategoriesRecent,
      ConstraintLayout searchCategoriesContainer, View spacerViewFragmentSearchCategories,
      SwipeRefreshLayout swipeRefreshFragmentSearchCategories,
      TextView textViewFragmentSearchCategoriesRecent, ViewPager viewPagerFragmentSearchCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutFragmentSearchCategoriesRecent = constraintLayoutFragmentSearchCategoriesRecent;
    this.frameLayoutFragmentSearchCategoriesLoadingState = frameLayoutFragmentSearchCategoriesLoadingState;
    this.layoutFragmentSearchCategoriesEmptyState = layoutFragmentSearchCategoriesEmptyState;
    this.layoutFragmentSearchCategoriesQuery = layoutFragmentSearchCategoriesQuery;
    this.recyclerViewFragmentSearchCategoriesRecent = recyclerViewFragmentSearchCategoriesRecent;
    this.searchCategoriesContainer = searchCategoriesContainer;
    this.spacerViewFragmentSearchCategories = spacerViewFragmentSearchCategories;
    this.swipeRefreshFragmentSearchCategories = swipeRefreshFragmentSearchCategories;
    this.textViewFragmentSearchCategoriesRecent = textViewFragmentSearchCategoriesRecent;
    this.viewPagerFragmentSearchCategories = viewPagerFragmentSearchCategories;
  }

  /**
   * Abstract so the subclass can mark itself dirty and schedule a rebind as well as storing the
   * value.
   */
  public abstract void setCategorySearchAdapter(@Nullable CategorySearchAdapter categorySearchAdapter);

  @Nullable
  public CategorySearchAdapter getCategorySearchAdapter() {
    return mCategorySearchAdapter;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCategoriesBinding>inflateInternal(inflater, R.layout.fragment_search_categories, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the new root view has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCategoriesBinding>inflateInternal(inflater, R.layout.fragment_search_categories, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_search_categories instead of inflating new
   * views.
   */
  public static FragmentSearchCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchCategoriesBinding)bind(component, view, R.layout.fragment_search_categories);
  }
}
