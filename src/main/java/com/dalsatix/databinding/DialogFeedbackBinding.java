/*
 * Declares the binding for the dialog_feedback layout. It holds five view references (two buttons,
 * an icon and two text views) fixed at construction, plus three bindable strings for the title,
 * subtitle and action text. Each getter only returns its backing field, and the matching abstract
 * setter in a subclass must store the value and schedule the views for refresh. The inflate
 * overloads build dialog_feedback and the bind overloads wrap a view already inflated from it.
 * Both routes end in ViewDataBinding, with either a given component or the default binding
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
  /**
   * The view references are final and assigned once in the constructor, so they stay the same for
   * the life of the binding.
   */
  @NonNull
  public final Button feedbackActionButton;

  @NonNull
  public final Button feedbackCancelButton;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackSubtitle;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * Backing fields for the three bindable strings. They stay null until their setters run.
   */
  @Bindable
  protected String mAction;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  /**
   * The subclass passes each view already cast from its bindings array. The parameter order here
   * must match the order used there, because the two Buttons and the two TextViews share types, so
   * a swap would still compile.
   */
  public DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button feedbackActionButton, Button feedbackCancelButton, ImageView feedbackIcon,
      TextView feedbackSubtitle, TextView feedbackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackActionButton = feedbackActionButton;
    this.feedbackCancelButton = feedbackCancelButton;
    this.feedbackIcon = feedbackIcon;
    this.feedbackSubtitle = feedbackSubtitle;
    this.feedbackTitle = feedbackTitle;
  }

  public abstract void setAction(@Nullable String action);

  @Nullable
  public String getAction() {
    return mAction;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated dialog is added to root.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
  }

  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing dialog_feedback view tree without inflating it again.
    return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
  }
}
