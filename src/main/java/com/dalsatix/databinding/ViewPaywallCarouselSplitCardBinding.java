/*
 * Gives typed access to the view_paywall_carousel_split_card layout. It holds direct view fields,
 * typed bindings for three included layouts, and two Spanned price variables. The inflate and bind
 * overloads pass that layout id to ViewDataBinding and cast the result. The subclass supplies the
 * views through the constructor and implements both setters, so callers inflate first and then set
 * the two prices.
 */
package com.dalsatix.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselSplitCardBinding extends ViewDataBinding {
  @Nullable
  public final Barrier bottomBarrier;

  @Nullable
  public final Guideline center;

  @NonNull
  public final TextView orCardDivider;

  @Nullable
  public final CardView outsideCard;

  @Nullable
  public final CardView outsideLayout;

  @NonNull
  public final ImageView outsideLogo;

  /**
   * This is the binding of an included layout. Its own views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final ViewPaywallCarouselSplitOutsideLayoutBinding outsidePriceLayout;

  @NonNull
  public final Button outsideSubscribe;

  @Nullable
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final ImageView premiumLogo;

  /**
   * This is the premium counterpart of outsidePriceLayout, held as its own binding for an included
   * layout.
   */
  @NonNull
  public final ViewPaywallCarouselSplitPremiumLayoutBinding premiumPriceLayout;

  @NonNull
  public final Button premiumSubscribe;

  /**
   * This is the binding of an included terms layout. Its views and variables belong to
   * TermsLayoutBinding.
   */
  @NonNull
  public final TermsLayoutBinding termsLayout;

  /**
   * Set through setOutsidePriceHtml and read back by getOutsidePriceHtml. It stays null until a
   * value is set.
   */
  @Bindable
  protected Spanned mOutsidePriceHtml;

  /**
   * Set through setPremiumPriceHtml. It is independent of the outside price, so each one must be
   * set on its own.
   */
  @Bindable
  protected Spanned mPremiumPriceHtml;

  /**
   * The order of the parameters fixes which view lands in which field. A subclass that passes them
   * in a different order would assign the wrong views.
   */
  public ViewPaywallCarouselSplitCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, Guideline center, TextView orCardDivider,
      CardView outsideCard, CardView outsideLayout, ImageView outsideLogo,
      ViewPaywallCarouselSplitOutsideLayoutBinding outsidePriceLayout, Button outsideSubscribe,
      ConstraintLayout premiumLayout, ImageView premiumLogo,
      ViewPaywallCarouselSplitPremiumLayoutBinding premiumPriceLayout, Button premiumSubscribe,
      TermsLayoutBinding termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.center = center;
    this.orCardDivider = orCardDivider;
    this.outsideCard = outsideCard;
    this.outsideLayout = outsideLayout;
    this.outsideLogo = outsideLogo;
    this.outsidePriceLayout = outsidePriceLayout;
    this.outsideSubscribe = outsideSubscribe;
    this.premiumLayout = premiumLayout;
    this.premiumLogo = premiumLogo;
    this.premiumPriceLayout = premiumPriceLayout;
    this.premiumSubscribe = premiumSubscribe;
    this.termsLayout = termsLayout;
  }

  /**
   * Abstract, so the subclass decides how the outside price reaches the views.
   */
  public abstract void setOutsidePriceHtml(@Nullable Spanned outsidePriceHtml);

  @Nullable
  public Spanned getOutsidePriceHtml() {
    return mOutsidePriceHtml;
  }

  /**
   * Abstract like the outside setter. A null value is allowed by the annotation.
   */
  public abstract void setPremiumPriceHtml(@Nullable Spanned premiumPriceHtml);

  @Nullable
  public Spanned getPremiumPriceHtml() {
    return mPremiumPriceHtml;
  }

  @NonNull
  public static ViewPaywallCarouselSplitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallCarouselSplitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaywallCarouselSplitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent or attachment, so the caller must attach it to a
    // hierarchy.
    return (ViewPaywallCarouselSplitCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_paywall_carousel_split_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewPaywallCarouselSplitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPaywallCarouselSplitCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_paywall_carousel_split_card, root, attachToRoot, component);
  }

  public static ViewPaywallCarouselSplitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallCarouselSplitCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, and the cast is only valid for a view inflated from
    // view_paywall_carousel_split_card.
    return (ViewPaywallCarouselSplitCardBinding)bind(component, view, R.layout.view_paywall_carousel_split_card);
  }
}
