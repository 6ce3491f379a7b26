/*
 * Declares the bindable surface of the selectable tile: public references to the tile's layout,
 * image and text, three nullable flags for locked, premium and selected state, and static
 * factories for R.layout.selectable_tile. Subclasses implement the three setters and turn the
 * flags into view state. Each getter returns the stored flag, which is null until its setter has
 * run.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class SelectableTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Nullable
  @Bindable
  protected Boolean mIsLocked;

  @Nullable
  @Bindable
  protected Boolean mIsPremium;

  @Nullable
  @Bindable
  protected Boolean mIsSelected;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout tileLayout;

  public SelectableTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, LinearLayout tileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.tileLayout = tileLayout;
  }

  public abstract void setIsLocked(@Nullable Boolean value);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setIsPremium(@Nullable Boolean value);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setIsSelected(@Nullable Boolean value);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static SelectableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableTileBinding>inflateInternal(inflater, R.layout.selectable_tile, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<SelectableTileBinding>inflateInternal(inflater, R.layout.selectable_tile, null, false, component);
  }

  public static SelectableTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must have been inflated from
    // R.layout.selectable_tile.
    return (SelectableTileBinding)bind(component, view, R.layout.selectable_tile);
  }
}
