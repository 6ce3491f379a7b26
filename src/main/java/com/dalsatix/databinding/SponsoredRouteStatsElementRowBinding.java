/*
 * Abstract binding for the sponsored_route_stats_element_row layout, giving typed access to
 * thirteen views. These form four stat groups (distance, time, highpoint and difficulty), each
 * with a layout, a title and a text view, plus an indicator image in the difficulty group. The one
 * bindable variable is an ElementViewModel. The subclass's setData decides how a new model reaches
 * the views, and getData returns what was stored. Static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class SponsoredRouteStatsElementRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView difficultyIndicator;

  @NonNull
  public final ConstraintLayout difficultyLayout;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final TextView difficultyTitle;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final LinearLayout highpointLayout;

  @NonNull
  public final TextView highpointText;

  @NonNull
  public final TextView highpointTitle;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitle;

  /**
   * Null until setData runs, and getData returns it as is, so callers must expect null.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * The thirteen views arrive in alphabetical order of field name, and a subclass has to match
   * that order. Many parameters share the TextView or LinearLayout type, so a mix-up would still
   * compile.
   */
  public SponsoredRouteStatsElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView difficultyIndicator, ConstraintLayout difficultyLayout,
      TextView difficultyText, TextView difficultyTitle, LinearLayout distanceLayout,
      TextView distanceText, TextView distanceTitle, LinearLayout highpointLayout,
      TextView highpointText, TextView highpointTitle, LinearLayout timeLayout, TextView timeText,
      TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.difficultyIndicator = difficultyIndicator;
    this.difficultyLayout = difficultyLayout;
    this.difficultyText = difficultyText;
    this.difficultyTitle = difficultyTitle;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.distanceTitle = distanceTitle;
    this.highpointLayout = highpointLayout;
    this.highpointText = highpointText;
    this.highpointTitle = highpointTitle;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.timeTitle = timeTitle;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static SponsoredRouteStatsElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SponsoredRouteStatsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsoredRouteStatsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout params come from root when one is given. With attachToRoot false, the row is returned
    // without being attached to root.
    return ViewDataBinding.<SponsoredRouteStatsElementRowBinding>inflateInternal(inflater, R.layout.sponsored_route_stats_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SponsoredRouteStatsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsoredRouteStatsElementRowBinding>inflateInternal(inflater, R.layout.sponsored_route_stats_element_row, null, false, component);
  }

  public static SponsoredRouteStatsElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsoredRouteStatsElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SponsoredRouteStatsElementRowBinding)bind(component, view, R.layout.sponsored_route_stats_element_row);
  }
}
