/*
 * Declares the binding for the dialog_whats_new layout, which exposes seven views: a close button,
 * a FeedbackWidget, an icon and four text views. It has no bindable variables, so it serves only
 * as a typed holder of view references that callers fill and wire up themselves. The inflate
 * overloads build the layout and the bind overloads wrap an already inflated dialog_whats_new
 * tree. The overloads without a component pass DataBindingUtil's default component on.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.widget.FeedbackWidget;

public abstract class DialogWhatsNewBinding extends ViewDataBinding {
  /**
   * Every reference is final and set once by the constructor from the subclass's bindings array.
   */
  @NonNull
  public final ImageButton whatsNewCloseButton;

  @NonNull
  public final FeedbackWidget whatsNewFeedbackWidget;

  @NonNull
  public final ImageView whatsNewIcon;

  @NonNull
  public final TextView whatsNewKnowledge;

  @NonNull
  public final TextView whatsNewNews;

  @NonNull
  public final TextView whatsNewReleaseNotes;

  @NonNull
  public final TextView whatsNewTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because nothing
   * here is observed. The four TextView parameters share a type, so their order must match the
   * caller's.
   */
  public DialogWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton whatsNewCloseButton, FeedbackWidget whatsNewFeedbackWidget,
      ImageView whatsNewIcon, TextView whatsNewKnowledge, TextView whatsNewNews,
      TextView whatsNewReleaseNotes, TextView whatsNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whatsNewCloseButton = whatsNewCloseButton;
    this.whatsNewFeedbackWidget = whatsNewFeedbackWidget;
    this.whatsNewIcon = whatsNewIcon;
    this.whatsNewKnowledge = whatsNewKnowledge;
    this.whatsNewNews = whatsNewNews;
    this.whatsNewReleaseNotes = whatsNewReleaseNotes;
    this.whatsNewTitle = whatsNewTitle;
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog view to root; false only uses root for layout params.
    return ViewDataBinding.<DialogWhatsNewBinding>inflateInternal(inflater, R.layout.dialog_whats_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<DialogWhatsNewBinding>inflateInternal(inflater, R.layout.dialog_whats_new, null, false, component);
  }

  public static DialogWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing dialog_whats_new view tree rather than inflating a new one.
    return (DialogWhatsNewBinding)bind(component, view, R.layout.dialog_whats_new);
  }
}
