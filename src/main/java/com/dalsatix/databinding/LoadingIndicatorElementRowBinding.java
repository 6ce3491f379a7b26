/*
 * Abstract binding for the loading-indicator row layout, exposing its ContentLoadingProgressBar
 * and an ElementViewModel variable. setData is left to the subclass, and getData returns whatever
 * was last stored in mData, or null before any set. The inflate and bind overloads all pass
 * R.layout.loading_indicator_element_row to ViewDataBinding, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class LoadingIndicatorElementRowBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @Bindable
  protected ElementViewModel mData;

  public LoadingIndicatorElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The progress bar is the root view, which the subclass passes from slot 0.
    this.loadingProgressBar = loadingProgressBar;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static LoadingIndicatorElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingIndicatorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root, or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingIndicatorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingIndicatorElementRowBinding>inflateInternal(inflater, R.layout.loading_indicator_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingIndicatorElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<LoadingIndicatorElementRowBinding>inflateInternal(inflater, R.layout.loading_indicator_element_row, null, false, component);
  }

  public static LoadingIndicatorElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingIndicatorElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and narrows the binding to this type.
    return (LoadingIndicatorElementRowBinding)bind(component, view, R.layout.loading_indicator_element_row);
  }
}
