/*
 * Declares typed view handles and four bindable inputs, an outside flag, a product, a premium flag
 * and a migrated flag, for the purchase_outside_subscription_fragment layout. The included terms
 * layout is exposed as its own TermsLayoutBinding, so its views are reached through that nested
 * object. Callers build an instance with inflate or bind, then set the inputs. A concrete subclass
 * turns those inputs into button visibility and texts during its binding pass; the getters here
 * just read back the stored fields.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.billing.ProductInformation;

public abstract class PurchaseOutsideSubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomButtonsBarrier;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView learnTitle;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView subscribeButton;

  /**
   * Nested binding for the included terms layout; the subclass forwards invalidation, lifecycle
   * owner and pending checks to it.
   */
  @NonNull
  public final TermsLayoutBinding termsLayout;

  @NonNull
  public final TextView unavailableButton;

  @NonNull
  public final TextView watchTitle;

  /**
   * Each of these inputs keeps its Java default, false or null, until its setter runs.
   */
  @Bindable
  protected boolean mHasOutside;

  @Bindable
  protected ProductInformation mProduct;

  @Bindable
  protected boolean mHasPremium;

  @Bindable
  protected boolean mMigrated;

  /**
   * The subclass passes 1 as _localFieldCount, matching the single field id 0 that its
   * onFieldChange accepts.
   */
  public PurchaseOutsideSubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomButtonsBarrier, ImageView closeButton, TextView learnTitle,
      TextView mapTitle, TextView productPriceText, TextView readTitle, TextView subscribeButton,
      TermsLayoutBinding termsLayout, TextView unavailableButton, TextView watchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsBarrier = bottomButtonsBarrier;
    this.closeButton = closeButton;
    this.learnTitle = learnTitle;
    this.mapTitle = mapTitle;
    this.productPriceText = productPriceText;
    this.readTitle = readTitle;
    this.subscribeButton = subscribeButton;
    this.termsLayout = termsLayout;
    this.unavailableButton = unavailableButton;
    this.watchTitle = watchTitle;
  }

  public abstract void setHasOutside(boolean hasOutside);

  public boolean getHasOutside() {
    return mHasOutside;
  }

  /**
   * An implementation stores the product and schedules a rebind; null is accepted and is handled
   * by the visibility rules in the subclass.
   */
  public abstract void setProduct(@Nullable ProductInformation product);

  @Nullable
  public ProductInformation getProduct() {
    return mProduct;
  }

  public abstract void setHasPremium(boolean hasPremium);

  public boolean getHasPremium() {
    return mHasPremium;
  }

  public abstract void setMigrated(boolean migrated);

  public boolean getMigrated() {
    return mMigrated;
  }

  @NonNull
  public static PurchaseOutsideSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so every inflate overload ends in inflateInternal with this
    // layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOutsideSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseOutsideSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_outside_subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOutsideSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOutsideSubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root is created detached.
    return ViewDataBinding.<PurchaseOutsideSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_outside_subscription_fragment, null, false, component);
  }

  public static PurchaseOutsideSubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOutsideSubscriptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from purchase_outside_subscription_fragment; the layout id
    // lets the data binding mapper pick the concrete class.
    return (PurchaseOutsideSubscriptionFragmentBinding)bind(component, view, R.layout.purchase_outside_subscription_fragment);
  }
}
