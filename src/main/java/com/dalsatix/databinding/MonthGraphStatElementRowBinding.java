/*
 * Declares the binding for a monthly visits graph row with one ElementViewModel variable.
 * Overloads lacking a component use DataBindingUtil's default component and reach
 * ViewDataBinding.inflateInternal with the month_graph_stat_element_row layout. bind wraps a view
 * already inflated from that layout. The setter is abstract, so storing the model and scheduling
 * the graph update fall to a subclass.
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

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class MonthGraphStatElementRowBinding extends ViewDataBinding {
  /**
   * Last model passed to setData, null until then. getData returns it unchanged.
   */
  @Bindable
  protected ElementViewModel mData;

  public MonthGraphStatElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static MonthGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MonthGraphStatElementRowBinding>inflateInternal(inflater, R.layout.month_graph_stat_element_row, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static MonthGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonthGraphStatElementRowBinding>inflateInternal(inflater, R.layout.month_graph_stat_element_row, null, false, component);
  }

  public static MonthGraphStatElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the month_graph_stat_element_row layout and casts the base result.
   */
  @Deprecated
  public static MonthGraphStatElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MonthGraphStatElementRowBinding)bind(component, view, R.layout.month_graph_stat_element_row);
  }
}
