/*
 * Gives typed access to the title_element_row layout and its single bound variable, an
 * ElementViewModel. Every inflate and bind overload ends in a ViewDataBinding call that carries
 * that layout id, and the instance comes back cast to this type. The concrete subclass implements
 * setData, which stores the model in mData for getData to read. Callers inflate or bind first and
 * then call setData to fill the row.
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

public abstract class TitleElementRowBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setData. It is null until one is set, and getData returns it
   * unchanged.
   */
  @Bindable
  protected ElementViewModel mData;

  public TitleElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on a later binding
   * pass and not during this call.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static TitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default binding component and reaches the same inflateInternal call as the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (TitleElementRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_element_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TitleElementRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_element_row, root, attachToRoot, component);
  }

  public static TitleElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from title_element_row, because the layout id passed
    // here selects which binding type the base class builds.
    return (TitleElementRowBinding)bind(component, view, R.layout.title_element_row);
  }
}
