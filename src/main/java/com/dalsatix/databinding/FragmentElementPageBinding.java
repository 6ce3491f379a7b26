/*
 * Holds the two views of the element page layout, a SwipeRefreshLayout and a RecyclerView,
 * together with the ElementViewModel to bind to them; setViewModel is left to the concrete
 * subclass. Every inflate overload ends in inflateInternal with R.layout.fragment_element_page.
 * The overloads without a component argument fill in DataBindingUtil's default component. bind
 * wraps a view that was already inflated from that layout.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class FragmentElementPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFragmentElementPage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFragmentElementPage;

  @Bindable
  protected ElementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Both views are stored
   * exactly as they are passed in.
   */
  public FragmentElementPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewFragmentElementPage, SwipeRefreshLayout swipeRefreshFragmentElementPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFragmentElementPage = recyclerViewFragmentElementPage;
    this.swipeRefreshFragmentElementPage = swipeRefreshFragmentElementPage;
  }

  public abstract void setViewModel(@Nullable ElementViewModel viewModel);

  @Nullable
  public ElementViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentElementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElementPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElementPageBinding>inflateInternal(inflater, R.layout.fragment_element_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentElementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElementPageBinding>inflateInternal(inflater, R.layout.fragment_element_page, root, attachToRoot, component);
  }

  public static FragmentElementPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_element_page and casts it
    // to this type.
    return (FragmentElementPageBinding)bind(component, view, R.layout.fragment_element_page);
  }
}
