/*
 * Declares the abstract binding for the compact hike metadata row, holding one nullable
 * ElementViewModel in mData and leaving its setter to the implementation. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * hike_metadata_compact_element_row layout, and uses the default DataBindingComponent when the
 * caller gives none.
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

public abstract class HikeMetadataCompactElementRowBinding extends ViewDataBinding {
  @NonNull
  public static HikeMetadataCompactElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HikeMetadataCompactElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, because the target overload passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HikeMetadataCompactElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HikeMetadataCompactElementRowBinding>inflateInternal(inflater, R.layout.hike_metadata_compact_element_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HikeMetadataCompactElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HikeMetadataCompactElementRowBinding>inflateInternal(inflater, R.layout.hike_metadata_compact_element_row, root, attachToRoot, component);
  }

  public static HikeMetadataCompactElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HikeMetadataCompactElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from hike_metadata_compact_element_row.
    return (HikeMetadataCompactElementRowBinding)bind(component, view, R.layout.hike_metadata_compact_element_row);
  }

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ElementViewModel Data);

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the implementation
   * passes 2.
   */
  public HikeMetadataCompactElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected ElementViewModel mData;
}
