/*
 * Abstract data binding for the elevation graph stat row layout, exposing one bindable
 * ElementViewModel property. The inflate and bind factories all resolve to that layout, either
 * inflating it or attaching to an existing view. Those without a component argument use
 * DataBindingUtil's default component. The concrete setData lives in
 * ElevationGraphStatElementRowBindingImpl.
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

public abstract class ElevationGraphStatElementRowBinding extends ViewDataBinding {
  /**
   * Read by getData; ElevationGraphStatElementRowBindingImpl assigns it inside setData before
   * requesting a rebind.
   */
  @Bindable
  public ElementViewModel mData;

  public ElevationGraphStatElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static ElevationGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false the root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevationGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevationGraphStatElementRowBinding>inflateInternal(inflater, R.layout.elevation_graph_stat_element_row, root, attachToRoot, component);
  }

  @NonNull
  public static ElevationGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevationGraphStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view has no layout
    // parameters until it is added to a container.
    return ViewDataBinding.<ElevationGraphStatElementRowBinding>inflateInternal(inflater, R.layout.elevation_graph_stat_element_row, null, false, component);
  }

  public static ElevationGraphStatElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElevationGraphStatElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElevationGraphStatElementRowBinding)bind(component, view, R.layout.elevation_graph_stat_element_row);
  }
}
