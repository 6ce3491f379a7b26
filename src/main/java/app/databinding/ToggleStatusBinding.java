package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToggleStatusBinding extends l_2 {
  public static final int NO_ID = 0;

  /**
   * A nullable Boolean, so null is a state apart from true and false. It is set through setActive.
   */
  public Boolean active;

  public final ImageView iconView;

  public final MaterialTextView labelView;

  public ToggleStatusBinding(d_2 bindingComponent, View root, ImageView iconView,
      MaterialTextView labelView) {
    super(0, root, bindingComponent);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setActive(Boolean active);
}
