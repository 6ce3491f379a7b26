/*
 * Holds the views of the feature list layout and the FeaturesListViewModel to bind to them,
 * leaving setViewModel to the concrete subclass. currentWeather is not a view but the
 * WeatherWidgetBinding of an embedded layout, reached through this field. optionalWidgetDivider is
 * typed only as View. Every inflate or bind path ends at inflateInternal or bind with
 * R.layout.fragment_feature_list, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.FeaturesListViewModel;

public abstract class FragmentFeatureListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonBarLayout;

  @NonNull
  public final TextView coordinateText;

  /**
   * Its own views are reached through this nested binding's fields, not through this class.
   */
  @NonNull
  public final WeatherWidgetBinding currentWeather;

  @NonNull
  public final TextView elevationAndDistanceText;

  @NonNull
  public final LinearLayout emptyFeaturesListView;

  @NonNull
  public final RecyclerView features;

  @NonNull
  public final RelativeLayout featuresListContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final View optionalWidgetDivider;

  @NonNull
  public final Button searchButton;

  @Bindable
  protected FeaturesListViewModel mViewModel;

  /**
   * The ten view arguments are stored in the order received. A subclass must pass them in this
   * order, because several share a type and a swap would not fail to compile.
   */
  public FragmentFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonBarLayout, TextView coordinateText,
      WeatherWidgetBinding currentWeather, TextView elevationAndDistanceText,
      LinearLayout emptyFeaturesListView, RecyclerView features,
      RelativeLayout featuresListContainer, ContentLoadingProgressBar loadingIndicator,
      View optionalWidgetDivider, Button searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonBarLayout = actionButtonBarLayout;
    this.coordinateText = coordinateText;
    this.currentWeather = currentWeather;
    this.elevationAndDistanceText = elevationAndDistanceText;
    this.emptyFeaturesListView = emptyFeaturesListView;
    this.features = features;
    this.featuresListContainer = featuresListContainer;
    this.loadingIndicator = loadingIndicator;
    this.optionalWidgetDivider = optionalWidgetDivider;
    this.searchButton = searchButton;
  }

  public abstract void setViewModel(@Nullable FeaturesListViewModel viewModel);

  @Nullable
  public FeaturesListViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeatureListBinding>inflateInternal(inflater, R.layout.fragment_feature_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a null root gives the layout nowhere to attach, so both must
    // be set together.
    return ViewDataBinding.<FragmentFeatureListBinding>inflateInternal(inflater, R.layout.fragment_feature_list, root, attachToRoot, component);
  }

  public static FragmentFeatureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeatureListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_feature_list and casts it
    // to this type.
    return (FragmentFeatureListBinding)bind(component, view, R.layout.fragment_feature_list);
  }
}
