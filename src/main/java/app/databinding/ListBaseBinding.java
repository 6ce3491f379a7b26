package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a single RecyclerView. Subclasses supply it from their inflated views.
 */
public abstract class ListBaseBinding extends l_2 {

  public static final int NONE = 0;

  public final RecyclerView list;

  public ListBaseBinding(d_2 bindingComponent, View root_, RecyclerView list) {
    super(0, root_, bindingComponent);
    this.list = list;
  }

}
