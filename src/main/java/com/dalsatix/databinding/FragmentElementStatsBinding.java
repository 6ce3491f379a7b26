/*
 * Holds the single RecyclerView of the element stats layout and the ElementViewModel to bind to
 * it, leaving setViewModel to the concrete subclass. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_element_stats, and the shorter overloads fill in
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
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

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class FragmentElementStatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFragmentElementStats;

  @Bindable
  protected ElementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and the list view is
   * stored as passed.
   */
  public FragmentElementStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewFragmentElementStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFragmentElementStats = recyclerViewFragmentElementStats;
  }

  public abstract void setViewModel(@Nullable ElementViewModel viewModel);

  @Nullable
  public ElementViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentElementStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElementStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElementStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElementStatsBinding>inflateInternal(inflater, R.layout.fragment_element_stats, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentElementStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElementStatsBinding>inflateInternal(inflater, R.layout.fragment_element_stats, root, attachToRoot, component);
  }

  public static FragmentElementStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_element_stats and casts it
    // to this type.
    return (FragmentElementStatsBinding)bind(component, view, R.layout.fragment_element_stats);
  }
}
