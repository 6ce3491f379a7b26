/*
 * Gives typed access to the weather_summary_row layout: a loading indicator view and the binding
 * of an included weather widget layout. It also keeps the bindable ElementViewModel in mData. The
 * subclass implements setData, which stores the model and schedules a rebind, while getData
 * returns whatever was last set, or null before any call. Static inflate and bind overloads all
 * route to ViewDataBinding with this layout id, using the default component when none is given.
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

public abstract class WeatherSummaryRowBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  /**
   * A binding for the included widget layout; the subclass passes it the weather LiveData read
   * from mData.
   */
  @NonNull
  public final WeatherWidgetBinding widget;

  @Bindable
  protected ElementViewModel mData;

  public WeatherSummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loadingIndicator, WeatherWidgetBinding widget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.widget = widget;
  }

  /**
   * Implemented by the subclass, which sets a dirty bit and requests a rebind instead of updating
   * views at once.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static WeatherSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherSummaryRowBinding>inflateInternal(inflater, R.layout.weather_summary_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherSummaryRowBinding>inflateInternal(inflater, R.layout.weather_summary_row, null, false, component);
  }

  public static WeatherSummaryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherSummaryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeatherSummaryRowBinding) bind(component, view, R.layout.weather_summary_row);
  }
}
