/*
 * Declares the binding type for the change_email_fragment layout. It holds final references to the
 * layout's email and password fields, the title text, the change button, and the progress row with
 * its title. Static entry points either inflate the layout or attach to a view that is already
 * inflated. Each shorter inflate or bind overload fills in DataBindingUtil's default component and
 * forwards to a longer one, so every path ends in ViewDataBinding.inflateInternal or the base
 * bind, both keyed by R.layout.change_email_fragment.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ChangeEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final LinearLayout pbProgress;

  @NonNull
  public final TextView pbTitle;

  /**
   * Subclasses call this once they have located the views. Each argument is stored as given, and
   * the fields are final, so a binding keeps the same view objects for its whole life.
   */
  public ChangeEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeEmailButton, EditText emailField, TextView emailTitle, EditText passwordField,
      LinearLayout pbProgress, TextView pbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeEmailButton = changeEmailButton;
    this.emailField = emailField;
    this.emailTitle = emailTitle;
    this.passwordField = passwordField;
    this.pbProgress = pbProgress;
    this.pbTitle = pbTitle;
  }

  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload below, which inflates with no parent and
    // attachToRoot false, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ChangeEmailFragmentBinding>inflateInternal(inflater, R.layout.change_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeEmailFragmentBinding>inflateInternal(inflater, R.layout.change_email_fragment, null, false, component);
  }

  public static ChangeEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from change_email_fragment.
    return (ChangeEmailFragmentBinding)bind(component, view, R.layout.change_email_fragment);
  }
}
