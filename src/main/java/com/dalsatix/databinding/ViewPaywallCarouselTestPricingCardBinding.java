/*
 * Gives typed access to the views of the view_paywall_carousel_test_pricing_card layout: a text
 * view, an image view and the binding of an included price layout, each assigned once by the
 * constructor. Every static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in ViewDataBinding.bind. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselTestPricingCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView premiumLogo;

  /**
   * A binding object for the included layout rather than a view; its own fields reach the price
   * views, and the subclass forwards rebinds and lifecycle changes to it.
   */
  @NonNull
  public final ProductPriceLayoutBinding productPriceLayout;

  /**
   * Takes views that are already located; _localFieldCount is the number of observed slots the
   * subclass tracks, which is 1 for this layout.
   */
  public ViewPaywallCarouselTestPricingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView premiumLogo,
      ProductPriceLayoutBinding productPriceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.premiumLogo = premiumLogo;
    this.productPriceLayout = productPriceLayout;
  }

  @NonNull
  public static ViewPaywallCarouselTestPricingCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallCarouselTestPricingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselTestPricingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaywallCarouselTestPricingCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_test_pricing_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselTestPricingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPaywallCarouselTestPricingCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_test_pricing_card, null, false, component);
  }

  public static ViewPaywallCarouselTestPricingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselTestPricingCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists, passing this layout id together with the component, and
    // casts the result to this type.
    return (ViewPaywallCarouselTestPricingCardBinding) bind(component, view, R.layout.view_paywall_carousel_test_pricing_card);
  }
}
