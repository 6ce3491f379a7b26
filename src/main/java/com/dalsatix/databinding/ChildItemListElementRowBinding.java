/*
 * Declares the binding type for the child_item_list_element_row layout, exposing its RecyclerView
 * and one bindable ElementViewModel named data. Subclasses must implement setData. getData returns
 * the last stored value, which is null until something sets it. The static inflate and bind
 * overloads fill in DataBindingUtil's default component where none is given and end in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.child_item_list_element_row.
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

public abstract class ChildItemListElementRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childItemList;

  /**
   * Written by the subclass's setData, either directly or through setVariable, and read back by
   * getData.
   */
  @Bindable
  protected ElementViewModel mData;

  public ChildItemListElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the field is final, so the row keeps this RecyclerView for the binding's
    // whole life.
    this.childItemList = childItemList;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static ChildItemListElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildItemListElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // RecyclerView adapters normally pass attachToRoot false here, because the RecyclerView adds
    // the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemListElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildItemListElementRowBinding>inflateInternal(inflater, R.layout.child_item_list_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChildItemListElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the XML root element are not applied to the
    // returned view.
    return ViewDataBinding.<ChildItemListElementRowBinding>inflateInternal(inflater, R.layout.child_item_list_element_row, null, false, component);
  }

  public static ChildItemListElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildItemListElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildItemListElementRowBinding)bind(component, view, R.layout.child_item_list_element_row);
  }
}
