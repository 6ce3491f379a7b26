/*
 * Declares the binding for a websites row whose single variable is a String, read back with
 * getData. Overloads without a component fill in DataBindingUtil's default one and then call
 * ViewDataBinding.inflateInternal with the metadata_websites_element_row layout. bind wraps a view
 * already inflated from that layout. setData is abstract and left to a subclass, which must store
 * the text and schedule the update.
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

public abstract class MetadataWebsitesElementRowBinding extends ViewDataBinding {
  @Bindable
  protected String mData;

  /**
   * Only forwards to ViewDataBinding. The row's view is not stored at this level.
   */
  public MetadataWebsitesElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static MetadataWebsitesElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MetadataWebsitesElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataWebsitesElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MetadataWebsitesElementRowBinding>inflateInternal(inflater, R.layout.metadata_websites_element_row, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MetadataWebsitesElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToParent false mean the row comes back unattached.
    return ViewDataBinding.<MetadataWebsitesElementRowBinding>inflateInternal(inflater, R.layout.metadata_websites_element_row, null, false, component);
  }

  public static MetadataWebsitesElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for the metadata_websites_element_row layout to this type.
   */
  @Deprecated
  public static MetadataWebsitesElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MetadataWebsitesElementRowBinding)bind(component, view, R.layout.metadata_websites_element_row);
  }
}
