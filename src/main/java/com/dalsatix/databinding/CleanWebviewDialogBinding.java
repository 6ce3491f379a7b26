/*
 * Declares the binding type for the clean_webview_dialog layout. It covers a header row with a
 * close image, a ConstraintLayout wrapper holding a WebView, and an error image with its message.
 * It also declares two nullable Boolean variables, errorVisible and legendVisible. The subclass
 * must implement both setters and decide how they affect the views; the getters just return the
 * stored Booleans, which are null until set. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and end in ViewDataBinding with
 * R.layout.clean_webview_dialog.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class CleanWebviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView webviewErrorImage;

  @NonNull
  public final TextView webviewErrorMessage;

  @NonNull
  public final ConstraintLayout webviewWrapper;

  @NonNull
  public final WebView webviewWv;

  /**
   * A boxed Boolean, so null is a legal third value besides true and false; anything reading it
   * must allow for null.
   */
  @Bindable
  protected Boolean mErrorVisible;

  /**
   * Same three-state rule as mErrorVisible: true, false or null.
   */
  @Bindable
  protected Boolean mLegendVisible;

  public CleanWebviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout headerView, ImageView webviewErrorImage,
      TextView webviewErrorMessage, ConstraintLayout webviewWrapper, WebView webviewWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerView = headerView;
    this.webviewErrorImage = webviewErrorImage;
    this.webviewErrorMessage = webviewErrorMessage;
    this.webviewWrapper = webviewWrapper;
    this.webviewWv = webviewWv;
  }

  /**
   * In the Impl class this stores the value, sets its dirty bit and requests a rebind, which is
   * what makes the error views follow it.
   */
  public abstract void setErrorVisible(@Nullable Boolean errorVisible);

  @Nullable
  public Boolean getErrorVisible() {
    return mErrorVisible;
  }

  /**
   * Like setErrorVisible, the Impl version stores the value, sets its own dirty bit and requests a
   * rebind.
   */
  public abstract void setLegendVisible(@Nullable Boolean legendVisible);

  @Nullable
  public Boolean getLegendVisible() {
    return mLegendVisible;
  }

  @NonNull
  public static CleanWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CleanWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CleanWebviewDialogBinding>inflateInternal(inflater, R.layout.clean_webview_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CleanWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CleanWebviewDialogBinding>inflateInternal(inflater, R.layout.clean_webview_dialog, null, false, component);
  }

  public static CleanWebviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CleanWebviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from clean_webview_dialog.
    return (CleanWebviewDialogBinding)bind(component, view, R.layout.clean_webview_dialog);
  }
}
