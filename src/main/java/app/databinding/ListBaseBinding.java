/*
 * Abstract holder for a layout that only exposes a RecyclerView; the constructor passes 0, so no
 * local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final RecyclerView list;

  public ListBaseBinding(DataBindingComponent bindingComponent, View root_, RecyclerView list) {
    super(bindingComponent, root_, 0);
    this.list = list;
  }

}
