/*
 * Typed view holder for the add_missing_credentials_dialog layout. It exposes the layout's views
 * as fields and holds the AddMissingCredentialsViewModel the layout binds to. The static inflate
 * and bind overloads all end in the ViewDataBinding helpers with that layout id. The concrete
 * subclass decides how the model is observed and written into the views. Callers inflate or bind,
 * then call setModel, after which the binding refreshes the email text and the progress panel from
 * the model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dalsatix.R;
import com.dalsatix.activities.AddMissingCredentialsViewModel;

public abstract class AddMissingCredentialsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button addCredentialsCancelButtton;

  @NonNull
  public final TextInputLayout addCredentialsEmailAddress;

  @NonNull
  public final TextInputLayout addCredentialsPassword;

  @NonNull
  public final Button addCredentialsSaveButton;

  @NonNull
  public final TextView addCredentialsSubtitle;

  @NonNull
  public final TextView addCredentialsTitle;

  @NonNull
  public final LinearLayout pbProgress;

  @NonNull
  public final TextView pbTitle;

  @Bindable
  protected AddMissingCredentialsViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive here
   * already located by the subclass, so this constructor only stores them.
   */
  public AddMissingCredentialsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCredentialsCancelButtton, TextInputLayout addCredentialsEmailAddress,
      TextInputLayout addCredentialsPassword, Button addCredentialsSaveButton,
      TextView addCredentialsSubtitle, TextView addCredentialsTitle, LinearLayout pbProgress,
      TextView pbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCredentialsCancelButtton = addCredentialsCancelButtton;
    this.addCredentialsEmailAddress = addCredentialsEmailAddress;
    this.addCredentialsPassword = addCredentialsPassword;
    this.addCredentialsSaveButton = addCredentialsSaveButton;
    this.addCredentialsSubtitle = addCredentialsSubtitle;
    this.addCredentialsTitle = addCredentialsTitle;
    this.pbProgress = pbProgress;
    this.pbTitle = pbTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is accepted and results in
   * a null email text and a hidden progress panel.
   */
  public abstract void setModel(@Nullable AddMissingCredentialsViewModel model);

  @Nullable
  public AddMissingCredentialsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMissingCredentialsDialogBinding>inflateInternal(inflater, R.layout.add_missing_credentials_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMissingCredentialsDialogBinding>inflateInternal(inflater, R.layout.add_missing_credentials_dialog, null, false, component);
  }

  /**
   * Wraps an existing root view of add_missing_credentials_dialog, using the default component.
   */
  public static AddMissingCredentialsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMissingCredentialsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddMissingCredentialsDialogBinding)bind(component, view, R.layout.add_missing_credentials_dialog);
  }
}
