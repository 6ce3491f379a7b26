package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Abstract holder for an icon and exactly three radio buttons. Subclasses pass all four views to
 * this constructor.
 */
public abstract class RadioOptionsBinding extends l_2 {

  public static final int NONE = 0;

  public final ImageView icon;
  public final MaterialRadioButton firstOption;
  public final MaterialRadioButton secondOption;
  public final MaterialRadioButton thirdOption;

  public RadioOptionsBinding(d_2 bindingComponent, View root_, ImageView icon,
      MaterialRadioButton firstOption, MaterialRadioButton secondOption,
      MaterialRadioButton thirdOption) {
    super(0, root_, bindingComponent);
    this.icon = icon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

}
