/*
 * Declares the bindable surface of the color swatch layout: a public reference to the swatch
 * image, a nullable selected flag, and static factories that inflate or attach
 * R.layout.selectable_color_swatch. Subclasses implement setIsSelected and turn the flag into view
 * state, and the factories return the binding the data binding library creates for that layout.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class SelectableColorSwatchBinding extends ViewDataBinding {
  /**
   * Stays null until setIsSelected runs, so callers of getIsSelected must handle null.
   */
  @Nullable
  @Bindable
  protected Boolean mIsSelected;

  @NonNull
  public final ImageView colorSwatch;

  public SelectableColorSwatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorSwatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSwatch = colorSwatch;
  }

  public abstract void setIsSelected(@Nullable Boolean value);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static SelectableColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectableColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableColorSwatchBinding>inflateInternal(inflater, R.layout.selectable_color_swatch, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableColorSwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectableColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<SelectableColorSwatchBinding>inflateInternal(inflater, R.layout.selectable_color_swatch, null, false, component);
  }

  public static SelectableColorSwatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableColorSwatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must have been inflated from
    // R.layout.selectable_color_swatch.
    return (SelectableColorSwatchBinding)bind(component, view, R.layout.selectable_color_swatch);
  }
}
