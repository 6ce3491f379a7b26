/*
 * Declares the binding type for the color_picker_recycler_dialog layout, whose only field is the
 * RecyclerView colorPickerRecycler. No variable fields or accessors are declared. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil's default component. The
 * deprecated ones pass R.layout.color_picker_recycler_dialog to ViewDataBinding.inflateInternal or
 * the base bind, which create the concrete binding for that layout.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

public abstract class ColorPickerRecyclerDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorPickerRecycler;

  /**
   * This binding sets no adapter or layout manager, so the caller must attach both before the list
   * can show any items.
   */
  public ColorPickerRecyclerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView colorPickerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerRecycler = colorPickerRecycler;
  }

  @NonNull
  public static ColorPickerRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorPickerRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view comes back detached, and root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPickerRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColorPickerRecyclerDialogBinding>inflateInternal(inflater, R.layout.color_picker_recycler_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ColorPickerRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and the
    // layout params on the XML root are not applied.
    return ViewDataBinding.<ColorPickerRecyclerDialogBinding>inflateInternal(inflater, R.layout.color_picker_recycler_dialog, null, false, component);
  }

  public static ColorPickerRecyclerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorPickerRecyclerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from color_picker_recycler_dialog.
    return (ColorPickerRecyclerDialogBinding)bind(component, view, R.layout.color_picker_recycler_dialog);
  }
}
