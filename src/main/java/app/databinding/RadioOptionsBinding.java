/*
 * Abstract holder for a layout with an icon and three radio buttons, exposed as final fields. No
 * local fields are observed, since the constructor passes 0, and it declares no variables of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView icon;
  public final MaterialRadioButton firstOption;
  public final MaterialRadioButton secondOption;
  public final MaterialRadioButton thirdOption;

  public RadioOptionsBinding(DataBindingComponent bindingComponent, View root_, ImageView icon,
      MaterialRadioButton firstOption, MaterialRadioButton secondOption,
      MaterialRadioButton thirdOption) {
    super(bindingComponent, root_, 0);
    this.icon = icon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

}
