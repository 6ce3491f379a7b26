/*
 * Typed handle onto the elevation_chart_element_row layout. It keeps the chart, the progress bar
 * and the map button found in that layout, plus the ElementViewModel bound to it, and offers
 * static factories to create it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in ViewDataBinding.bind, both with R.layout.elevation_chart_element_row,
 * so the data binding library picks the concrete subclass that fills the views. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.widget.charts.ElevationChart;

public abstract class ElevationChartElementRowBinding extends ViewDataBinding {
  @NonNull
  public final ElevationChart elevationChart;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton viewOnMapButton;

  /**
   * Subclasses write this only through setData, and getData returns it unchanged, so it stays null
   * until setData is called.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three views
   * arrive already looked up and are stored as final fields.
   */
  public ElevationChartElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElevationChart elevationChart, ProgressBar loadingIndicator, MaterialButton viewOnMapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevationChart = elevationChart;
    this.loadingIndicator = loadingIndicator;
    this.viewOnMapButton = viewOnMapButton;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static ElevationChartElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ElevationChartElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElevationChartElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters and
    // the new view is not added to it.
    return ViewDataBinding.<ElevationChartElementRowBinding>inflateInternal(inflater, R.layout.elevation_chart_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ElevationChartElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElevationChartElementRowBinding>inflateInternal(inflater, R.layout.elevation_chart_element_row, null, false, component);
  }

  public static ElevationChartElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElevationChartElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // view coming from elevation_chart_element_row.
    return (ElevationChartElementRowBinding)bind(component, view, R.layout.elevation_chart_element_row);
  }
}
