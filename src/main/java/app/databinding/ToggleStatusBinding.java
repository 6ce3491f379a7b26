/*
 * Abstract holder for an icon view and a label view; subclasses implement setActive to bind the
 * nullable active flag to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToggleStatusBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public Boolean active;

  public final ImageView iconView;

  public final MaterialTextView labelView;

  public ToggleStatusBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
      MaterialTextView labelView) {
    // Passing 0 means ViewDataBinding tracks no observable fields for this binding.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setActive(Boolean active);
}
