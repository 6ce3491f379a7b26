/*
 * Declares the typed view references and the model variable for the
 * contact_support_preference_dialog layout, along with static factories. Every inflate overload
 * ends in inflateInternal with that layout. bind casts the binding found for an existing view of
 * the layout. The concrete subclass chooses which view fills each field and implements setModel.
 * Callers inflate or bind, then call setModel so the subclass can push the model's values into the
 * views.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.settings.ContactSupportViewModel;

public abstract class ContactSupportPreferenceDialogBinding extends ViewDataBinding {

  /**
   * Like every field below, this is final and non-null. It is assigned once in the constructor
   * from a view the subclass located.
   */
  @NonNull public final Button contactCancelButton;

  /**
   * The spelling is used as it stands; the subclass assigns to this exact name.
   */
  @NonNull public final EditText contactDescibeBox;

  @NonNull public final TextView contactDescribeTitle;

  @NonNull public final View contactDiv0;

  @NonNull public final View contactDiv1;

  @NonNull public final View contactDiv2;

  @NonNull public final View contactDiv4;

  @NonNull public final View contactDiv5;

  @NonNull public final EditText contactEmailBox;

  @NonNull public final TextView contactEmailTitle;

  @NonNull public final RecyclerView contactScreenshotIconList;

  @NonNull public final Button contactScreenshotsButton;

  @NonNull public final TextView contactScreenshotsTitle;

  @NonNull public final NestedScrollView contactScroll;

  @NonNull public final Button contactSendButton;

  @NonNull public final TextView contactTitle;

  @NonNull public final ConstraintLayout contactTopBar;

  @NonNull public final AppCompatSpinner contactTopicSpinner;

  @NonNull public final TextView contactTopicTitle;

  /**
   * pbProgress and pbTitle are found by id like the dividers; nothing in this class reads them.
   */
  @NonNull public final LinearLayout pbProgress;

  @NonNull public final TextView pbTitle;

  /**
   * Stays null until setModel runs. The subclass's setModel writes it here before scheduling a
   * rebind.
   */
  @Bindable
  protected ContactSupportViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the parent reserves; the subclass passes 2,
   * one for each LiveData it watches.
   */
  public ContactSupportPreferenceDialogBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button contactCancelButton,
      EditText contactDescibeBox,
      TextView contactDescribeTitle,
      View contactDiv0,
      View contactDiv1,
      View contactDiv2,
      View contactDiv4,
      View contactDiv5,
      EditText contactEmailBox,
      TextView contactEmailTitle,
      RecyclerView contactScreenshotIconList,
      Button contactScreenshotsButton,
      TextView contactScreenshotsTitle,
      NestedScrollView contactScroll,
      Button contactSendButton,
      TextView contactTitle,
      ConstraintLayout contactTopBar,
      AppCompatSpinner contactTopicSpinner,
      TextView contactTopicTitle,
      LinearLayout pbProgress,
      TextView pbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCancelButton = contactCancelButton;
    this.contactDescibeBox = contactDescibeBox;
    this.contactDescribeTitle = contactDescribeTitle;
    this.contactDiv0 = contactDiv0;
    this.contactDiv1 = contactDiv1;
    this.contactDiv2 = contactDiv2;
    this.contactDiv4 = contactDiv4;
    this.contactDiv5 = contactDiv5;
    this.contactEmailBox = contactEmailBox;
    this.contactEmailTitle = contactEmailTitle;
    this.contactScreenshotIconList = contactScreenshotIconList;
    this.contactScreenshotsButton = contactScreenshotsButton;
    this.contactScreenshotsTitle = contactScreenshotsTitle;
    this.contactScroll = contactScroll;
    this.contactSendButton = contactSendButton;
    this.contactTitle = contactTitle;
    this.contactTopBar = contactTopBar;
    this.contactTopicSpinner = contactTopicSpinner;
    this.contactTopicTitle = contactTopicTitle;
    this.pbProgress = pbProgress;
    this.pbTitle = pbTitle;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies listeners and requests a rebind, so
   * views update on the next pass and not at once.
   */
  public abstract void setModel(@Nullable ContactSupportViewModel model);

  @Nullable
  public ContactSupportViewModel getModel() {
    // Returns whatever setModel stored last, which can be null.
    return mModel;
  }

  @NonNull
  public static ContactSupportPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactSupportPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactSupportPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactSupportPreferenceDialogBinding>inflateInternal(inflater, R.layout.contact_support_preference_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactSupportPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ContactSupportPreferenceDialogBinding>inflateInternal(inflater, R.layout.contact_support_preference_dialog, null, false, component);
  }

  public static ContactSupportPreferenceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactSupportPreferenceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from contact_support_preference_dialog.
    return (ContactSupportPreferenceDialogBinding)bind(component, view, R.layout.contact_support_preference_dialog);
  }
}
