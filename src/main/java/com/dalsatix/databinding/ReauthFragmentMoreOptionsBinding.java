/*
 * Declares the more-options panel binding: the three panel buttons as final fields and a nullable
 * canSnooze variable whose setter the concrete class supplies. Every static inflate and bind
 * method ends in inflateInternal or bind with R.layout.reauth_fragment_more_options. When the
 * caller gives no component, DataBindingUtil's default component is used.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ReauthFragmentMoreOptionsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean mCanSnooze;

  // bound variable getters
  @Nullable
  public Boolean getCanSnooze() {
    // Returns the last value set, which may be null; it is not unboxed here.
    return mCanSnooze;
  }
  // bound variable setters
  public abstract void setCanSnooze(@Nullable Boolean canSnooze);

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button snooze;

  /**
   * Stores the buttons exactly as passed; the subclass decides which mapped view goes into which
   * field.
   */
  public ReauthFragmentMoreOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button contactSupport, Button logout, Button snooze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupport = contactSupport;
    this.logout = logout;
    this.snooze = snooze;
  }

  @NonNull
  public static ReauthFragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReauthFragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReauthFragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReauthFragmentMoreOptionsBinding>inflateInternal(inflater, R.layout.reauth_fragment_more_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReauthFragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReauthFragmentMoreOptionsBinding>inflateInternal(inflater, R.layout.reauth_fragment_more_options, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated; the cast in the overload below assumes
   * the binding returned is for this layout.
   */
  public static ReauthFragmentMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReauthFragmentMoreOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReauthFragmentMoreOptionsBinding)bind(component, view, R.layout.reauth_fragment_more_options);
  }
}
