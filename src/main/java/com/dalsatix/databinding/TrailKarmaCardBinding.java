/*
 * Gives typed access to the trail_karma_card layout. It exposes a donation button, a description
 * text, an icon and the card's root ConstraintLayout as final fields, and declares one
 * ElementViewModel variable. The inflate and bind overloads pass that layout id to ViewDataBinding
 * and cast the result. The concrete subclass hands the views to this constructor and implements
 * setData.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class TrailKarmaCardBinding extends ViewDataBinding {
  /**
   * The button comes from binding slot 3. Any behaviour on it has to be attached by the caller,
   * because none of this binding's code reads the model or puts data into a view.
   */
  @NonNull
  public final MaterialButton donationButton;

  @NonNull
  public final TextView donationDescriptionText;

  @NonNull
  public final ImageView toyotaIcon;

  /**
   * This is the layout's root view, binding slot 0.
   */
  @NonNull
  public final ConstraintLayout trailKarmaCardView;

  /**
   * Holds whatever setData last stored. getData returns it, and it is null if setData was never
   * called.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * The four views arrive already located and cast by the subclass. They are kept as final
   * references for the lifetime of the binding.
   */
  public TrailKarmaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton donationButton, TextView donationDescriptionText, ImageView toyotaIcon,
      ConstraintLayout trailKarmaCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationButton = donationButton;
    this.donationDescriptionText = donationDescriptionText;
    this.toyotaIcon = toyotaIcon;
    this.trailKarmaCardView = trailKarmaCardView;
  }

  /**
   * Implementations decide how the model is used. The subclass shown only stores it.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static TrailKarmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrailKarmaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrailKarmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, so the caller is responsible for placing it in a view
    // hierarchy.
    return (TrailKarmaCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trail_karma_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TrailKarmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TrailKarmaCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trail_karma_card, root, attachToRoot, component);
  }

  public static TrailKarmaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrailKarmaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast only holds
    // for a view inflated from trail_karma_card.
    return (TrailKarmaCardBinding)bind(component, view, R.layout.trail_karma_card);
  }
}
