/*
 * Declares the binding type for the terms_layout layout, holding its two text buttons and a
 * FlexboxLayout, plus static factories. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through inflateInternal or the base bind with R.layout.terms_layout.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dalsatix.R;

public abstract class TermsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final FlexboxLayout termsLayout;

  /**
   * The views are stored exactly as passed; TermsLayoutBindingImpl supplies them from its bindings
   * array.
   */
  public TermsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyPolicyButton, TextView termsButton, FlexboxLayout termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent is accepted; attachToParent only has an effect when a parent is given.
    return ViewDataBinding.<TermsLayoutBinding>inflateInternal(inflater, R.layout.terms_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<TermsLayoutBinding>inflateInternal(inflater, R.layout.terms_layout, null, false, component);
  }

  public static TermsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it can pick the matching binding class, and the
    // result is cast to this type.
    return (TermsLayoutBinding)bind(component, view, R.layout.terms_layout);
  }
}
