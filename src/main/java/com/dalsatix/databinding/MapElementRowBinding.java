/*
 * Declares the binding for map_element_row: a FrameLayout that holds the map and a ProgressBar,
 * plus two bindable values, an ElementViewModel and a Mapbox MapView, whose setters a subclass
 * supplies. The static inflate and bind overloads create an instance for that layout. Each shorter
 * form delegates to the fuller one with the default binding component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.maps.MapView;
import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class MapElementRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapContainerMapElement;

  @NonNull
  public final ProgressBar progressBarMapElement;

  @Bindable
  protected ElementViewModel mData;

  /**
   * The map view is a bindable value, not one of the final views, so it is supplied from outside
   * rather than found in the layout at inflation.
   */
  @Bindable
  protected MapView mMapView;

  /**
   * Only the container and the progress bar are resolved from the layout; both fields are final.
   */
  public MapElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mapContainerMapElement, ProgressBar progressBarMapElement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainerMapElement = mapContainerMapElement;
    this.progressBarMapElement = progressBarMapElement;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setMapView(@Nullable MapView mapView);

  @Nullable
  public MapView getMapView() {
    return mMapView;
  }

  @NonNull
  public static MapElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapElementRowBinding>inflateInternal(inflater, R.layout.map_element_row, root, attachToRoot, component);
  }

  @NonNull
  public static MapElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapElementRowBinding>inflateInternal(inflater, R.layout.map_element_row, null, false, component);
  }

  public static MapElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view; the cast assumes
    // it is this one.
    return (MapElementRowBinding)bind(component, view, R.layout.map_element_row);
  }
}
