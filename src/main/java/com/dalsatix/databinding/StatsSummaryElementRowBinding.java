/*
 * Abstract binding for the stats_summary_element_row layout. It exposes five stat-group layouts
 * (area, ascent, length, perimeter and time) and a clickable indicator image as final fields, with
 * one ElementViewModel as its bindable variable. The setter is abstract, so the concrete subclass
 * decides how a new model reaches these views, while getData returns the protected field. Static
 * inflate and bind overloads use DataBindingUtil's default component when none is passed and give
 * the layout id to ViewDataBinding to build the concrete binding.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class StatsSummaryElementRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout ascentLayout;

  @NonNull
  public final ImageView clickableIndicator;

  @NonNull
  public final LinearLayout lengthLayout;

  @NonNull
  public final LinearLayout perimeterLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Null until the subclass's setData stores a model, so getData may return null.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * The six views arrive alphabetically by field name. Five are LinearLayouts, so passing them in
   * the wrong order still compiles but wires up the wrong groups.
   */
  public StatsSummaryElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout areaLayout, LinearLayout ascentLayout,
      ImageView clickableIndicator, LinearLayout lengthLayout, LinearLayout perimeterLayout,
      LinearLayout timeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLayout = areaLayout;
    this.ascentLayout = ascentLayout;
    this.clickableIndicator = clickableIndicator;
    this.lengthLayout = lengthLayout;
    this.perimeterLayout = perimeterLayout;
    this.timeLayout = timeLayout;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static StatsSummaryElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsSummaryElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsSummaryElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatsSummaryElementRowBinding>inflateInternal(inflater, R.layout.stats_summary_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatsSummaryElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<StatsSummaryElementRowBinding>inflateInternal(inflater, R.layout.stats_summary_element_row, null, false, component);
  }

  public static StatsSummaryElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsSummaryElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatsSummaryElementRowBinding)bind(component, view, R.layout.stats_summary_element_row);
  }
}
