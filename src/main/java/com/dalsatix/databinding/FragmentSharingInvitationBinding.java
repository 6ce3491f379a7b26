/*
 * Gives typed access to the views of the sharing invitation layout, either by inflating
 * R.layout.fragment_sharing_invitation or by attaching to a view that is already inflated. Each
 * inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to the overload that takes one. Inflation
 * therefore goes through one call to ViewDataBinding, and binding through another. The view fields
 * are final and are set once, by the constructor that subclasses call with the views they found.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalsatix.R;

public abstract class FragmentSharingInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addContact;

  @NonNull
  public final ImageButton addEmail;

  @NonNull
  public final EditText emailEntry;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final RecyclerView emailList;

  @NonNull
  public final View header;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final EditText message;

  @NonNull
  public final MaterialButtonToggleGroup permissionsLevelPicker;

  /**
   * Stores each view after ViewDataBinding records the component, root and local field count.
   * Callers must keep this parameter order: several parameters share a type (two ImageButtons, two
   * EditTexts), so a swap would still compile but bind the wrong view.
   */
  public FragmentSharingInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addContact, ImageButton addEmail, EditText emailEntry, TextView emailLabel,
      RecyclerView emailList, View header, RelativeLayout loadingView, EditText message,
      MaterialButtonToggleGroup permissionsLevelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.addEmail = addEmail;
    this.emailEntry = emailEntry;
    this.emailLabel = emailLabel;
    this.emailList = emailList;
    this.header = header;
    this.loadingView = loadingView;
    this.message = message;
    this.permissionsLevelPicker = permissionsLevelPicker;
  }

  @NonNull
  public static FragmentSharingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentSharingInvitationBinding>inflateInternal(inflater, R.layout.fragment_sharing_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSharingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the hierarchy detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentSharingInvitationBinding>inflateInternal(inflater, R.layout.fragment_sharing_invitation, null, false, component);
  }

  public static FragmentSharingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharingInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sharing_invitation.
    return (FragmentSharingInvitationBinding)bind(component, view, R.layout.fragment_sharing_invitation);
  }
}
