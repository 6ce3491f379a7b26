/*
 * Abstract binding for the location-details row layout. It exposes three TextViews for
 * coordinates, elevation and relative location, plus a bindable ElementViewModel. setData is left
 * to a subclass, and getData returns the last value stored in mData, or null before any set. Every
 * inflate and bind overload hands R.layout.location_details_element_row to ViewDataBinding,
 * supplying DataBindingUtil's default component when the caller gives none.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class LocationDetailsElementRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView coordinates;

  @NonNull
  public final TextView elevation;

  @NonNull
  public final TextView relativeLocation;

  @Bindable
  protected ElementViewModel mData;

  public LocationDetailsElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coordinates, TextView elevation, TextView relativeLocation) {
    // _localFieldCount sets how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinates = coordinates;
    this.elevation = elevation;
    this.relativeLocation = relativeLocation;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static LocationDetailsElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationDetailsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the layout to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationDetailsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationDetailsElementRowBinding>inflateInternal(inflater, R.layout.location_details_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocationDetailsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<LocationDetailsElementRowBinding>inflateInternal(inflater, R.layout.location_details_element_row, null, false, component);
  }

  public static LocationDetailsElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationDetailsElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the binding to this type.
    return (LocationDetailsElementRowBinding)bind(component, view, R.layout.location_details_element_row);
  }
}
