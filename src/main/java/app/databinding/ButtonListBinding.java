/*
 * Abstract holder for a layout with an add button and a list, exposed as final fields that
 * subclasses fill from the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final MaterialButton addButton;
  public final RecyclerView list;

  public ButtonListBinding(DataBindingComponent bindingComponent, View root_, MaterialButton addButton,
      RecyclerView list) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(bindingComponent, root_, 0);
    this.addButton = addButton;
    this.list = list;
  }

}
