/*
 * Typed view holder for the onboarding_account_fragment layout. It exposes the account screen's
 * title, inputs for email, password and server, action buttons, error text, progress panel, and
 * the outside and check-your-email panels as fields. It declares no bound variable, so these
 * fields are its whole interface. All of its inflate and bind overloads resolve to the
 * ViewDataBinding helpers with this one layout id.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dalsatix.R;

public abstract class OnboardingAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button accountActionButton;

  @NonNull
  public final TextInputLayout accountEmailAddress;

  @NonNull
  public final TextView accountError;

  @NonNull
  public final TextInputLayout accountPassword;

  @NonNull
  public final TextInputLayout accountServerField;

  @NonNull
  public final LinearLayout checkYourEmailMessageView;

  @NonNull
  public final TextView accountSecondaryButtton;

  @NonNull
  public final TextView accountSubtitle;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final Button customFacebookButton;

  @NonNull
  public final View dimmingView;

  @NonNull
  public final LinearLayoutCompat outsideBox;

  @NonNull
  public final View outsideDivider;

  @NonNull
  public final ImageView outsideLogo;

  @NonNull
  public final TextView outsideMessage;

  /**
   * Shares its name with the dialog binding's progress panel, but is a separate field belonging to
   * this layout.
   */
  @NonNull
  public final LinearLayout pbProgress;

  @NonNull
  public final TextView pbTitle;

  @NonNull
  public final ScrollView rootScroll;

  /**
   * Nullable, unlike the other views, because this view exists only in some variants of the
   * layout; check it before use.
   */
  @Nullable
  public final ScrollView scrollView2;

  /**
   * Nullable for the same reason as scrollView2: it is absent from some variants of the layout.
   */
  @Nullable
  public final View view;

  /**
   * The parameter order differs from the field declarations: accountServerField, dimmingView,
   * rootScroll and checkYourEmailMessageView come last. Callers must therefore match arguments
   * against this parameter list, not against the field list.
   */
  public OnboardingAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accountActionButton, TextInputLayout accountEmailAddress,
      TextView accountError, TextInputLayout accountPassword, TextView accountSecondaryButtton,
      TextView accountSubtitle, TextView accountTitle, Button customFacebookButton,
      LinearLayoutCompat outsideBox, View outsideDivider, ImageView outsideLogo,
      TextView outsideMessage, LinearLayout pbProgress, TextView pbTitle, ScrollView scrollView2,
      View view, TextInputLayout accountServerField, View dimmingView, ScrollView rootScroll,
      LinearLayout checkYourEmailMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountActionButton = accountActionButton;
    this.accountEmailAddress = accountEmailAddress;
    this.accountError = accountError;
    this.accountPassword = accountPassword;
    this.accountSecondaryButtton = accountSecondaryButtton;
    this.accountSubtitle = accountSubtitle;
    this.accountTitle = accountTitle;
    this.customFacebookButton = customFacebookButton;
    this.outsideBox = outsideBox;
    this.outsideDivider = outsideDivider;
    this.outsideLogo = outsideLogo;
    this.outsideMessage = outsideMessage;
    this.pbProgress = pbProgress;
    this.pbTitle = pbTitle;
    this.scrollView2 = scrollView2;
    this.view = view;
    this.accountServerField = accountServerField;
    this.dimmingView = dimmingView;
    this.rootScroll = rootScroll;
    this.checkYourEmailMessageView = checkYourEmailMessageView;
  }

  @NonNull
  public static OnboardingAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingAccountFragmentBinding>inflateInternal(inflater, R.layout.onboarding_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingAccountFragmentBinding>inflateInternal(inflater, R.layout.onboarding_account_fragment, null, false, component);
  }

  /**
   * Wraps an existing root view of onboarding_account_fragment, using the default component.
   */
  public static OnboardingAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingAccountFragmentBinding)bind(component, view, R.layout.onboarding_account_fragment);
  }
}
