/*
 * Abstract binding base for a layout that offers choices through three radio buttons in a
 * RadioGroup, two checkboxes and a RecyclerView. It holds a MapDownloadViewModel variable that
 * concrete subclasses fill in through setSelectedOption. The constructor only stores the view
 * references it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.download2.MapDownloadViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class RadioListBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyStateId = 0;
  /**
   * Holds the bound view model. Only the subclass's setSelectedOption is meant to assign it.
   */
  public MapDownloadViewModel mSelectedOption;
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final RecyclerView optionList;
  public final RadioButton thirdRadio;
  public final MaterialCheckBox firstCheckBox;
  public final RadioGroup radioGroup;
  public final MaterialCheckBox secondCheckBox;

  public RadioListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, 
      final RadioButton firstRadio, final RadioButton secondRadio, 
      final RecyclerView optionList, 
      final RadioButton thirdRadio, 
      final MaterialCheckBox firstCheckBox, final RadioGroup radioGroup, 
      final MaterialCheckBox secondCheckBox) {
    // The 0 tells ViewDataBinding that this layout has no observable local fields to track.
    super(bindingComponent, root, 0);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.optionList = optionList;
        this.thirdRadio = thirdRadio;
        this.firstCheckBox = firstCheckBox;
        this.radioGroup = radioGroup;
        this.secondCheckBox = secondCheckBox;
  }

  /**
   * Implementations take the view model for this layout and schedule the bindings that depend on
   * it.
   */
  public abstract void setSelectedOption(MapDownloadViewModel SelectedOption);
}
