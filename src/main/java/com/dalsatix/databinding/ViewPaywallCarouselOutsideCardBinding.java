/*
 * Exposes the views of the view_paywall_carousel_outside_card layout through public final fields
 * that are set once in the constructor. One of these fields is the binding of the included
 * outside_product_price_layout. The static inflate methods inflate that layout via
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component. The shown subclasses fill the
 * fields for two layout variants: one supplies a scroll view and leaves the guideline null, and
 * the other does the reverse.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselOutsideCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView outsideBrandCollage;

  @NonNull
  public final ImageView outsideHeroCollage;

  /**
   * This holds the nested binding of the included price layout, not a plain view. The subclasses
   * link it as a contained binding, so its invalidation, pending checks and lifecycle owner follow
   * this binding.
   */
  @NonNull
  public final OutsideProductPriceLayoutBinding outsideProductPriceLayout;

  @NonNull
  public final TextView productDescriptionText;

  /**
   * Null in the variant whose layout has a guideline instead, so check before use.
   */
  @Nullable
  public final NestedScrollView scrollView;

  /**
   * Null in the variant whose layout has a scroll view instead, so check before use.
   */
  @Nullable
  public final Guideline verticalGuideline;

  public ViewPaywallCarouselOutsideCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logo, ImageView outsideBrandCollage,
      ImageView outsideHeroCollage, OutsideProductPriceLayoutBinding outsideProductPriceLayout,
      TextView productDescriptionText, NestedScrollView scrollView, Guideline verticalGuideline) {
    // Both shown subclasses pass 1 for _localFieldCount, the slot used to watch the included
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.outsideBrandCollage = outsideBrandCollage;
    this.outsideHeroCollage = outsideHeroCollage;
    this.outsideProductPriceLayout = outsideProductPriceLayout;
    this.productDescriptionText = productDescriptionText;
    this.scrollView = scrollView;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public static ViewPaywallCarouselOutsideCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallCarouselOutsideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselOutsideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root is not
    // added to it.
    return ViewDataBinding.<ViewPaywallCarouselOutsideCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_outside_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPaywallCarouselOutsideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaywallCarouselOutsideCardBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_outside_card, null, false, component);
  }

  public static ViewPaywallCarouselOutsideCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselOutsideCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, and the result is typed as the base class
    // because either variant subclass may back the view.
    return (ViewPaywallCarouselOutsideCardBinding)bind(component, view, R.layout.view_paywall_carousel_outside_card);
  }
}
