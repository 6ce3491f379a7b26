/*
 * Holds references to the views of the authentication-path layout: two ImageViews and a Button.
 * outsideLogo is nullable because one implementation passes null for it. All inflate and bind
 * overloads reach ViewDataBinding with R.layout.fragment_choose_authentication_path, filling in
 * DataBindingUtil's default component when none is passed. The layout declares no variables, so
 * the class holds no bindable state beyond these views.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class FragmentChooseAuthenticationPathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gaiaLogo;

  @NonNull
  public final Button logInBtn;

  /**
   * Null when built by FragmentChooseAuthenticationPathBindingSw600dpLandImpl, so callers must
   * check it before use.
   */
  @Nullable
  public final ImageView outsideLogo;

  /**
   * Only assigns the views. Both implementations pass 0 for _localFieldCount because they observe
   * nothing.
   */
  public FragmentChooseAuthenticationPathBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView gaiaLogo, Button logInBtn, ImageView outsideLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gaiaLogo = gaiaLogo;
    this.logInBtn = logInBtn;
    this.outsideLogo = outsideLogo;
  }

  @NonNull
  public static FragmentChooseAuthenticationPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseAuthenticationPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseAuthenticationPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseAuthenticationPathBinding>inflateInternal(inflater, R.layout.fragment_choose_authentication_path, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChooseAuthenticationPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the result is detached and the caller must add its root view.
    return ViewDataBinding.<FragmentChooseAuthenticationPathBinding>inflateInternal(inflater, R.layout.fragment_choose_authentication_path, null, false, component);
  }

  public static FragmentChooseAuthenticationPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseAuthenticationPathBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from
    // fragment_choose_authentication_path.
    return (FragmentChooseAuthenticationPathBinding)bind(component, view, R.layout.fragment_choose_authentication_path);
  }
}
