package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for an add button and a list. AddListBinding supplies both from slots 1 and 2.
 */
public abstract class ButtonListBinding extends l_2 {

  public static final int NONE = 0;

  public final MaterialButton addButton;
  public final RecyclerView list;

  public ButtonListBinding(d_2 bindingComponent, View root_, MaterialButton addButton,
      RecyclerView list) {
    super(0, root_, bindingComponent);
    this.addButton = addButton;
    this.list = list;
  }

}
