/*
 * Typed handle to the outside_product_price_layout views: the container, a price text, a subscribe
 * button and the binding of an included terms layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class OutsideProductPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout outsideProductPriceLayout;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final Button subscribeButton;

  /**
   * A nested binding rather than a view, so the terms layout's own views and its rebinding are
   * reached through it.
   */
  @NonNull
  public final TermsLayoutBinding termsLayout;

  /**
   * Only stores the references. The subclass resolves them from its mapped view array and
   * registers the terms binding as contained.
   */
  public OutsideProductPriceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout outsideProductPriceLayout, TextView productPriceText,
      Button subscribeButton, TermsLayoutBinding termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outsideProductPriceLayout = outsideProductPriceLayout;
    this.productPriceText = productPriceText;
    this.subscribeButton = subscribeButton;
    this.termsLayout = termsLayout;
  }

  @NonNull
  public static OutsideProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutsideProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutsideProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutsideProductPriceLayoutBinding>inflateInternal(inflater, R.layout.outside_product_price_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OutsideProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<OutsideProductPriceLayoutBinding>inflateInternal(inflater, R.layout.outside_product_price_layout, null, false, component);
  }

  public static OutsideProductPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutsideProductPriceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class for this layout id and binds it to the given view.
    return (OutsideProductPriceLayoutBinding)bind(component, view, R.layout.outside_product_price_layout);
  }
}
