/*
 * Declares the binding for the maneuver_item layout: a LinearLayout container, an icon ImageView
 * and distance and street TextViews, plus a bindable ManeuverViewModel whose setter a subclass
 * supplies. The static inflate and bind overloads produce an instance for that layout. Each
 * shorter form delegates to the fuller one with the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.routing.ManeuverViewModel;

public abstract class ManeuverItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView maneuverDistanceText;

  @NonNull
  public final ImageView maneuverIcon;

  @NonNull
  public final TextView maneuverStreetText;

  /**
   * The subclass setter assigns this field while marking it dirty and requesting a rebind;
   * getManeuver reads it back.
   */
  @Bindable
  protected ManeuverViewModel mManeuver;

  /**
   * Stores the resolved views; the fields are final, so a binding keeps the same views for its
   * whole lifetime.
   */
  public ManeuverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerView, TextView maneuverDistanceText, ImageView maneuverIcon,
      TextView maneuverStreetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.maneuverDistanceText = maneuverDistanceText;
    this.maneuverIcon = maneuverIcon;
    this.maneuverStreetText = maneuverStreetText;
  }

  public abstract void setManeuver(@Nullable ManeuverViewModel maneuver);

  @Nullable
  public ManeuverViewModel getManeuver() {
    return mManeuver;
  }

  @NonNull
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManeuverItemBinding>inflateInternal(inflater, R.layout.maneuver_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params from a container are applied and the caller
    // attaches the root itself.
    return ViewDataBinding.<ManeuverItemBinding>inflateInternal(inflater, R.layout.maneuver_item, null, false, component);
  }

  public static ManeuverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManeuverItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManeuverItemBinding)bind(component, view, R.layout.maneuver_item);
  }
}
