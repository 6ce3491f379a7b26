/*
 * Gives typed access to the five views of the view_paywall_carousel_value_card layout: one image,
 * three text views and a button, each assigned once by the constructor. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * end in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() fills in a missing component.
 * Two shown subclasses extend this class with the same slot mapping, so callers can hold either
 * one through this type.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselValueCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button upgradeButton;

  /**
   * Both shown subclasses pass 0 as _localFieldCount, because nothing in this layout is observed.
   */
  public ViewPaywallCarouselValueCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, TextView cardText, TextView cardTitle,
      TextView header, Button upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
    this.header = header;
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static ViewPaywallCarouselValueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and attachToRoot false, which leaves the
    // inflated root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallCarouselValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed unchanged, so attaching happens only when
    // attachToRoot is true and a parent is given.
    return ViewDataBinding.<ViewPaywallCarouselValueCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_value_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaywallCarouselValueCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_value_card, null, false, component);
  }

  public static ViewPaywallCarouselValueCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselValueCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by passing this layout id together with the component, then casts the
    // result.
    return (ViewPaywallCarouselValueCardBinding) bind(component, view, R.layout.view_paywall_carousel_value_card);
  }
}
