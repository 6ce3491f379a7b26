/*
 * Abstract binding that passes a root view and its color picker RecyclerView to the dialog binding
 * base and declares zero observable fields (the 0 argument). Subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.databinding.ColorPickerRecyclerDialogBinding;

public abstract class ColorPickerRecyclerBinding extends ColorPickerRecyclerDialogBinding {
  public ColorPickerRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView colorPickerRecycler) {
    super(_bindingComponent, _root, 0, colorPickerRecycler);
  }

  public static final int DEFAULT_INDEX = 0;
}
