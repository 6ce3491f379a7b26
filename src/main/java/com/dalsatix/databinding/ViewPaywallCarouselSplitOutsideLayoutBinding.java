/*
 * Declares the binding type for the outside price layout. Static factories inflate or bind that
 * layout and return it as this type, and the single price property is read here and written by a
 * subclass's setPriceHtml.
 */
package com.dalsatix.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselSplitOutsideLayoutBinding extends ViewDataBinding {
  @NonNull
  public static ViewPaywallCarouselSplitOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload below takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaywallCarouselSplitOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the outside price layout into root, attaching it only when attachToRoot is true,
    // and returns its binding as this type.
    return ViewDataBinding.<ViewPaywallCarouselSplitOutsideLayoutBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_split_outside_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaywallCarouselSplitOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaywallCarouselSplitOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated layout stays detached.
    return ViewDataBinding.<ViewPaywallCarouselSplitOutsideLayoutBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_split_outside_layout, null, false, component);
  }

  public static ViewPaywallCarouselSplitOutsideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselSplitOutsideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree of the outside price layout and casts the result to this
    // type.
    return (ViewPaywallCarouselSplitOutsideLayoutBinding)ViewDataBinding.bind(component, view, R.layout.view_paywall_carousel_split_outside_layout);
  }

  @Nullable
  public Spanned getPriceHtml() {
    return mPriceHtml;
  }

  /**
   * The implementation in this package stores the value, marks it dirty and schedules a rebind
   * that writes it to the price text.
   */
  public abstract void setPriceHtml(@Nullable Spanned priceHtml);

  public ViewPaywallCarouselSplitOutsideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected Spanned mPriceHtml;
}
