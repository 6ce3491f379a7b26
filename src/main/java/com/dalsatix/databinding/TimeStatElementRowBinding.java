/*
 * Abstract binding for the time_stat_element_row layout, carrying one ElementViewModel variable in
 * mData. setData is left to the generated subclass, which also marks the binding dirty; getData
 * returns the last value stored. The static inflate and bind overloads forward the default
 * component to the deprecated overloads, which use R.layout.time_stat_element_row.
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

public abstract class TimeStatElementRowBinding extends ViewDataBinding {
  @Bindable
  protected ElementViewModel mData;

  public TimeStatElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mData and request a rebind, so the row redraws with the new
   * data.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static TimeStatElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TimeStatElementRowBinding>inflateInternal(inflater, R.layout.time_stat_element_row, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TimeStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<TimeStatElementRowBinding>inflateInternal(inflater, R.layout.time_stat_element_row, null, false, component);
  }

  public static TimeStatElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeStatElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimeStatElementRowBinding)bind(component, view, R.layout.time_stat_element_row);
  }
}
