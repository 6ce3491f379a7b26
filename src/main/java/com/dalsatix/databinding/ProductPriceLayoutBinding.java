package com.dalsatix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.product_price_layout: the price text, the subscribe button and the
 * included terms layout. It declares no variables.
 */
public abstract class ProductPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TermsLayoutBinding termsLayout;

  public ProductPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productPriceText, Button subscribeButton, TermsLayoutBinding termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productPriceText = productPriceText;
    this.subscribeButton = subscribeButton;
    this.termsLayout = termsLayout;
  }
}
