/*
 * Declares the binding for the download_center_row layout. It holds ten view references: text
 * views for name, description, speed and file size, an icon and a status icon, a spinner and a
 * progress bar, and two RelativeLayout containers. There are no bindable variables, so code that
 * uses the binding sets these views directly. The inflate overloads create the row from the layout
 * and the bind overloads wrap a row already inflated. Each shorter overload forwards to the one
 * taking a component, passing DataBindingUtil's default.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class DownloadCenterRowBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the views the subclass pulls out of its
   * bindings array.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * The spinner and the progress bar are separate ProgressBar views, so callers can show or update
   * each one on its own.
   */
  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ProgressBar downloadSpinner;

  @NonNull
  public final TextView fileSizeLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final RelativeLayout statusBlock;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Parameters arrive in the order the subclass passes them. Swapping two of the same type, such
   * as the two ProgressBars or the two RelativeLayouts, would compile but mix up the fields.
   */
  public DownloadCenterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, ProgressBar downloadProgressBar, ProgressBar downloadSpinner,
      TextView fileSizeLabel, ImageView icon, TextView nameText, TextView speedLabel,
      RelativeLayout statusBlock, ImageView statusIcon, RelativeLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadSpinner = downloadSpinner;
    this.fileSizeLabel = fileSizeLabel;
    this.icon = icon;
    this.nameText = nameText;
    this.speedLabel = speedLabel;
    this.statusBlock = statusBlock;
    this.statusIcon = statusIcon;
    this.wrapper = wrapper;
  }

  @NonNull
  public static DownloadCenterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadCenterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<DownloadCenterRowBinding>inflateInternal(inflater, R.layout.download_center_row, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadCenterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadCenterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned row is unattached.
    return ViewDataBinding.<DownloadCenterRowBinding>inflateInternal(inflater, R.layout.download_center_row, null, false, component);
  }

  public static DownloadCenterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadCenterRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row already inflated from download_center_row instead of inflating again.
    return (DownloadCenterRowBinding)bind(component, view, R.layout.download_center_row);
  }
}
