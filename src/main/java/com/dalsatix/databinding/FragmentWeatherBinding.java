/*
 * Holds the views of the weather details layout: day labels, coordinate and elevation text, an
 * increment list, provider attribution, a loading area, a placeholder and a content container. It
 * also holds three nested WeatherWidgetBinding objects for the forecasts. The binding carries a
 * WeatherDetailsViewModel in the bindable field mViewModel, readable through getViewModel. Setting
 * a model is left abstract, so each concrete subclass decides how a new model is stored and when
 * views are refreshed. Instances are created by inflating R.layout.fragment_weather or binding an
 * existing view; overloads without a component use DataBindingUtil's default component and
 * delegate.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.WeatherDetailsViewModel;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView coordinateText;

  @NonNull
  public final TextView elevationAndDistanceText;

  @NonNull
  public final TextView firstDay;

  @NonNull
  public final RecyclerView incrementList;

  @NonNull
  public final Button linkToProvider;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout loadingSpace;

  @NonNull
  public final LinearLayoutCompat placeHolder;

  @NonNull
  public final ImageView placeHolderIcon;

  @NonNull
  public final TextView placeHolderText;

  @NonNull
  public final ImageView providerAttributionLogo;

  @NonNull
  public final TextView providerAttributionText;

  @NonNull
  public final TextView secondDay;

  @NonNull
  public final TextView thirdDay;

  @NonNull
  public final LinearLayoutCompat weatherContent;

  @NonNull
  public final WeatherWidgetBinding weatherForecast1;

  @NonNull
  public final WeatherWidgetBinding weatherForecast2;

  @NonNull
  public final WeatherWidgetBinding weatherForecast3;

  /**
   * Starts as null and stays null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected WeatherDetailsViewModel mViewModel;

  /**
   * Receives every view, plus the three child bindings, in a fixed order. Many arguments share a
   * type (eight TextViews, two ImageViews, two LinearLayoutCompats, three WeatherWidgetBindings),
   * so a reordered call still compiles but binds the wrong views. The base constructor runs first,
   * then each argument is stored in its final field.
   */
  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coordinateText, TextView elevationAndDistanceText, TextView firstDay,
      RecyclerView incrementList, Button linkToProvider, ContentLoadingProgressBar loadingIndicator,
      RelativeLayout loadingSpace, LinearLayoutCompat placeHolder, ImageView placeHolderIcon,
      TextView placeHolderText, ImageView providerAttributionLogo, TextView providerAttributionText,
      TextView secondDay, TextView thirdDay, LinearLayoutCompat weatherContent,
      WeatherWidgetBinding weatherForecast1, WeatherWidgetBinding weatherForecast2,
      WeatherWidgetBinding weatherForecast3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinateText = coordinateText;
    this.elevationAndDistanceText = elevationAndDistanceText;
    this.firstDay = firstDay;
    this.incrementList = incrementList;
    this.linkToProvider = linkToProvider;
    this.loadingIndicator = loadingIndicator;
    this.loadingSpace = loadingSpace;
    this.placeHolder = placeHolder;
    this.placeHolderIcon = placeHolderIcon;
    this.placeHolderText = placeHolderText;
    this.providerAttributionLogo = providerAttributionLogo;
    this.providerAttributionText = providerAttributionText;
    this.secondDay = secondDay;
    this.thirdDay = thirdDay;
    this.weatherContent = weatherContent;
    this.weatherForecast1 = weatherForecast1;
    this.weatherForecast2 = weatherForecast2;
    this.weatherForecast3 = weatherForecast3;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fixed layout id fragment_weather. When attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for fragment_weather, which assumes the view was
    // inflated from that layout.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }

  @Nullable
  public WeatherDetailsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if no model has been set.
    return mViewModel;
  }

  /**
   * Declared abstract, so the base class neither stores the model nor triggers a rebind; a
   * subclass must do both.
   */
  public abstract void setViewModel(@Nullable WeatherDetailsViewModel viewModel);
}
