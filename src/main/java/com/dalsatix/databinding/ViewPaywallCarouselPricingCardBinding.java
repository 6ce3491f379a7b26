/*
 * Exposes the views of the view_paywall_carousel_pricing_card layout through public final fields
 * fixed in the constructor. These include the feature table's header cells and list and the
 * binding of the included product_price_layout. The static inflate methods inflate that layout via
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component forward DataBindingUtil's default component. The subclass
 * ViewPaywallCarouselPricingCardBindingImpl resolves the views and manages the included binding.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselPricingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView featureEnabledFreeHeader;

  @NonNull
  public final AppCompatTextView featureEnabledPremiumHeader;

  @NonNull
  public final AppCompatTextView featureNameHeader;

  /**
   * The feature rows are shown by this RecyclerView. The three AppCompatTextView headers above
   * label its columns.
   */
  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logo;

  /**
   * This holds the nested binding of the included price layout, not a plain view. Its rebinds and
   * lifecycle owner are driven through this binding by the subclass.
   */
  @NonNull
  public final ProductPriceLayoutBinding productPriceLayout;

  /**
   * Nullable, so callers must check before use. The shown subclass does pass a mapped view for it.
   */
  @Nullable
  public final NestedScrollView scrollView;

  public ViewPaywallCarouselPricingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView featureEnabledFreeHeader,
      AppCompatTextView featureEnabledPremiumHeader, AppCompatTextView featureNameHeader,
      RecyclerView featuresList, LinearLayout headerLayout, ImageView logo,
      ProductPriceLayoutBinding productPriceLayout, NestedScrollView scrollView) {
    // The subclass passes 1 for _localFieldCount, the one slot used to watch the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.featureEnabledFreeHeader = featureEnabledFreeHeader;
    this.featureEnabledPremiumHeader = featureEnabledPremiumHeader;
    this.featureNameHeader = featureNameHeader;
    this.featuresList = featuresList;
    this.headerLayout = headerLayout;
    this.logo = logo;
    this.productPriceLayout = productPriceLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ViewPaywallCarouselPricingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload below, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallCarouselPricingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselPricingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<ViewPaywallCarouselPricingCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_pricing_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselPricingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaywallCarouselPricingCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_pricing_card, null, false, component);
  }

  public static ViewPaywallCarouselPricingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselPricingCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout id, so the view must come from
    // view_paywall_carousel_pricing_card for the cast to hold.
    return (ViewPaywallCarouselPricingCardBinding)bind(component, view, R.layout.view_paywall_carousel_pricing_card);
  }
}
