/*
 * Typed handle onto the error_element_row layout, which exposes no child views but carries one
 * bindable ElementViewModel. The inflate overloads all reach ViewDataBinding.inflateInternal and
 * the bind overloads reach ViewDataBinding.bind, each with R.layout.error_element_row; those
 * without a component pass DataBindingUtil.getDefaultComponent(). The library chooses the subclass
 * that implements setData and fills the view for that layout.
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

public abstract class ErrorElementRowBinding extends ViewDataBinding {
  /**
   * The subclass writes this only through setData; getData returns it as is, and it is null before
   * the first setData.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * _localFieldCount sizes the table of observed fields; the subclass passes 1 for the
   * error-message LiveData.
   */
  public ErrorElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static ErrorElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorElementRowBinding>inflateInternal(inflater, R.layout.error_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root are not applied to the
    // returned view.
    return ViewDataBinding.<ErrorElementRowBinding>inflateInternal(inflater, R.layout.error_element_row, null, false, component);
  }

  public static ErrorElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorElementRowBinding)bind(component, view, R.layout.error_element_row);
  }
}
