/*
 * Base for a range toggle row holding a label, a SeekBar, start, min, max and reset icons, and a
 * value label. It also keeps two Boolean flags that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.material.textview.MaterialTextView;

public abstract class RangeToggleBindingBase extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView labelText;
  public final ImageView startIcon;
  public final SeekBar seekBar;
  public final ImageView minIcon;
  public final ImageView maxIcon;
  public final ImageView resetIcon;
  public final com.google.android.material.textview.MaterialTextView valueText;
  public static final int sIncludeIndex = 0;
  /**
   * Boxed Booleans, so each flag may also hold null.
   */
  public Boolean highlighted;
  public Boolean filterEnabled;

  public RangeToggleBindingBase(
      androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialTextView labelText,
      ImageView startIcon, SeekBar seekBar, ImageView minIcon, ImageView maxIcon,
      ImageView resetIcon, MaterialTextView valueText) {
    // Zero local fields, so this base registers no observable listeners of its own.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.startIcon = startIcon;
    this.seekBar = seekBar;
    this.minIcon = minIcon;
    this.maxIcon = maxIcon;
    this.resetIcon = resetIcon;
    this.valueText = valueText;
  }

  /**
   * Subclasses define how each new flag value is stored and applied.
   */
  public abstract void setHighlighted(Boolean highlighted);
  public abstract void setFilterEnabled(Boolean filterEnabled);
}
