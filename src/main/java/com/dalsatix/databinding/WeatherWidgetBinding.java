/*
 * Gives typed access to the weather_widget layout's views: temperature, precipitation and wind
 * groups with their icons and texts, a content container and a message group named for the case
 * with no weather. It also holds the bindable weather LiveData in mWeather. Every view field is
 * assigned once in the constructor and marked non-null. setWeather is left to a subclass;
 * WeatherSummaryRowBindingImpl calls it with the LiveData from its model whenever that model or
 * LiveData has changed. The static inflate and bind overloads route to ViewDataBinding with this
 * layout id, supplying DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.R;
import com.dalsatix.weather.WeatherData;

public abstract class WeatherWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayoutCompat noWeatherMessage;

  @NonNull
  public final TextView precipAmount;

  @NonNull
  public final ImageView precipIcon;

  @NonNull
  public final TextView precipPercent;

  @NonNull
  public final TextView tempDiv;

  @NonNull
  public final TextView tempHigh;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView tempLow;

  @NonNull
  public final ConstraintLayout weatherContent;

  @NonNull
  public final ImageView weatherDetailsIcon;

  @NonNull
  public final LinearLayoutCompat weatherPrecip;

  @NonNull
  public final LinearLayoutCompat weatherTemp;

  @NonNull
  public final LinearLayoutCompat weatherWind;

  @NonNull
  public final TextView windDirection;

  @NonNull
  public final TextView windDiv;

  @NonNull
  public final TextView windGust;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView windSpeed;

  /**
   * Holds the LiveData container rather than a WeatherData snapshot, so later values arrive
   * through the same object; it is null by default.
   */
  @Bindable
  protected MutableLiveData<WeatherData> mWeather;

  /**
   * Receives nineteen views that are already located and stores each one in its matching field.
   */
  public WeatherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, LinearLayoutCompat noWeatherMessage, TextView precipAmount,
      ImageView precipIcon, TextView precipPercent, TextView tempDiv, TextView tempHigh,
      ImageView tempIcon, TextView tempLow, ConstraintLayout weatherContent,
      ImageView weatherDetailsIcon, LinearLayoutCompat weatherPrecip,
      LinearLayoutCompat weatherTemp, LinearLayoutCompat weatherWind, TextView windDirection,
      TextView windDiv, TextView windGust, ImageView windIcon, TextView windSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.noWeatherMessage = noWeatherMessage;
    this.precipAmount = precipAmount;
    this.precipIcon = precipIcon;
    this.precipPercent = precipPercent;
    this.tempDiv = tempDiv;
    this.tempHigh = tempHigh;
    this.tempIcon = tempIcon;
    this.tempLow = tempLow;
    this.weatherContent = weatherContent;
    this.weatherDetailsIcon = weatherDetailsIcon;
    this.weatherPrecip = weatherPrecip;
    this.weatherTemp = weatherTemp;
    this.weatherWind = weatherWind;
    this.windDirection = windDirection;
    this.windDiv = windDiv;
    this.windGust = windGust;
    this.windIcon = windIcon;
    this.windSpeed = windSpeed;
  }

  /**
   * The argument may be null; WeatherSummaryRowBindingImpl passes null when its ElementViewModel
   * is null.
   */
  public abstract void setWeather(@Nullable MutableLiveData<WeatherData> weather);

  @Nullable
  public MutableLiveData<WeatherData> getWeather() {
    // Returns the container last stored rather than its current value; call getValue on it to
    // obtain the WeatherData.
    return mWeather;
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, which leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to inflateInternal along with the
    // weather_widget id.
    return ViewDataBinding.<WeatherWidgetBinding>inflateInternal(inflater, R.layout.weather_widget, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWidgetBinding>inflateInternal(inflater, R.layout.weather_widget, null, false, component);
  }

  public static WeatherWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the weather_widget layout id.
    return (WeatherWidgetBinding) bind(component, view, R.layout.weather_widget);
  }
}
