/*
 * Declares typed view handles and two bindable values, a product and a subscribed flag, for the
 * purchase_gaia_subscription_fragment layout, and leaves the binding work to a concrete subclass.
 * Callers get an instance from one of the static inflate or bind factories, then push state in
 * with setProduct and setSubscribed. The subclass records which value changed and redraws the
 * affected views on the next binding pass. The getters only read back the protected fields that
 * those setters write.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.billing.ProductInformation;

public abstract class PurchaseGaiaSubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView featuresHeader;

  @NonNull
  public final LinearLayout headerImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout subscribeButton;

  @NonNull
  public final TextView subscribeButtonText;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView topGaiaDescription;

  @NonNull
  public final ImageView topGaiaLogo;

  /**
   * Only a subclass setter assigns this, so getProduct returns null until setProduct has been
   * called.
   */
  @Bindable
  protected ProductInformation mProduct;

  /**
   * Stays false until setSubscribed runs.
   */
  @Bindable
  protected boolean mSubscribed;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its table of observed local fields.
   */
  public PurchaseGaiaSubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtons, ImageView closeBtn, TextView featuresHeader,
      LinearLayout headerImageView, ImageView imageView, FrameLayout subscribeButton,
      TextView subscribeButtonText, TextView subscribeText, TextView topGaiaDescription,
      ImageView topGaiaLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.closeBtn = closeBtn;
    this.featuresHeader = featuresHeader;
    this.headerImageView = headerImageView;
    this.imageView = imageView;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonText = subscribeButtonText;
    this.subscribeText = subscribeText;
    this.topGaiaDescription = topGaiaDescription;
    this.topGaiaLogo = topGaiaLogo;
  }

  /**
   * An implementation stores the value and schedules a rebind, so the views follow it on the next
   * pass rather than at once.
   */
  public abstract void setProduct(@Nullable ProductInformation product);

  @Nullable
  public ProductInformation getProduct() {
    return mProduct;
  }

  public abstract void setSubscribed(boolean subscribed);

  public boolean getSubscribed() {
    return mSubscribed;
  }

  @NonNull
  public static PurchaseGaiaSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseGaiaSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseGaiaSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_gaia_subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseGaiaSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseGaiaSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<PurchaseGaiaSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_gaia_subscription_fragment, null, false, component);
  }

  public static PurchaseGaiaSubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseGaiaSubscriptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from purchase_gaia_subscription_fragment; the layout id tells
    // the data binding mapper which concrete binding class to build.
    return (PurchaseGaiaSubscriptionFragmentBinding)bind(component, view, R.layout.purchase_gaia_subscription_fragment);
  }
}
