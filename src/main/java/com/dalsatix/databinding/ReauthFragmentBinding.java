/*
 * Declares the typed handle for the reauth_fragment layout. The inflate and bind overloads route
 * through ViewDataBinding with that layout resource. The class exposes the layout's views as final
 * fields, plus three nullable Boolean variables controlling cancel, snooze and the more-options
 * section. The fields are set once in the constructor from views the implementing class looks up.
 * The setters are abstract so the implementation can flag the change and schedule a rebind.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ReauthFragmentBinding extends ViewDataBinding {
  @NonNull
  public static ReauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component makes this identical to the deprecated overload
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReauthFragmentBinding>inflateInternal(inflater, R.layout.reauth_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReauthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReauthFragmentBinding>inflateInternal(inflater, R.layout.reauth_fragment, null, false, component);
  }

  public static ReauthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReauthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReauthFragmentBinding)bind(component, view, R.layout.reauth_fragment);
  }

  @Nullable
  public Boolean getCanCancel() {
    return mCanCancel;
  }

  public abstract void setCanCancel(@Nullable Boolean canCancel);

  @Nullable
  public Boolean getCanSnooze() {
    return mCanSnooze;
  }

  public abstract void setCanSnooze(@Nullable Boolean canSnooze);

  @Nullable
  public Boolean getMoreOptionsExpanded() {
    return mMoreOptionsExpanded;
  }

  public abstract void setMoreOptionsExpanded(@Nullable Boolean moreOptionsExpanded);

  @NonNull
  public final Button cancel;

  /**
   * The implementation passes null here, so code using this field must handle null.
   */
  @Nullable
  public final Guideline centerGuideline;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button moreOptions;

  /**
   * This is the included more-options layout's binding, not a View; its root view is reached
   * through getRoot().
   */
  @NonNull
  public final ReauthFragmentMoreOptionsBinding moreOptionsLayout;

  @NonNull
  public final TextView title;

  /**
   * Null until setCanCancel runs; the implementation unboxes null as false, which hides the cancel
   * button.
   */
  @Bindable
  protected Boolean mCanCancel;

  /**
   * Not bound to a view in this layout; the implementation passes it on to the included
   * more-options binding.
   */
  @Bindable
  protected Boolean mCanSnooze;

  /**
   * When true, the implementation shows the more-options layout and hides the moreOptions button.
   */
  @Bindable
  protected Boolean mMoreOptionsExpanded;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views come from
   * the subclass's bindings array.
   */
  public ReauthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Guideline centerGuideline, TextView description, Button login,
      ImageView logo, Button moreOptions, ReauthFragmentMoreOptionsBinding moreOptionsLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.centerGuideline = centerGuideline;
    this.description = description;
    this.login = login;
    this.logo = logo;
    this.moreOptions = moreOptions;
    this.moreOptionsLayout = moreOptionsLayout;
    this.title = title;
  }
}
