/*
 * Holds direct references to the two views of the sharing_invite_email_row layout: the email
 * address text and the remove button. Static factories either inflate that layout or wrap a view
 * that was already inflated from it. Each shorter overload fills in DataBindingUtil's default
 * component and forwards to the deprecated overload that takes an explicit component. That
 * overload hands the layout id to ViewDataBinding, which picks the concrete subclass, so callers
 * only ever see this abstract type.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class SharingInviteEmailRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailAddr;

  @NonNull
  public final ImageButton removeBtn;

  /**
   * Subclasses pass in the views they located in the inflated tree. The fields are final, so a
   * binding keeps the same two views for its whole life.
   */
  public SharingInviteEmailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailAddr, ImageButton removeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddr = emailAddr;
    this.removeBtn = removeBtn;
  }

  @NonNull
  public static SharingInviteEmailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharingInviteEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharingInviteEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the row takes its layout params from root but
    // is returned without being added to it.
    return ViewDataBinding.<SharingInviteEmailRowBinding>inflateInternal(inflater, R.layout.sharing_invite_email_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SharingInviteEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharingInviteEmailRowBinding>inflateInternal(inflater, R.layout.sharing_invite_email_row, null, false, component);
  }

  public static SharingInviteEmailRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharingInviteEmailRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharingInviteEmailRowBinding)bind(component, view, R.layout.sharing_invite_email_row);
  }
}
