package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single view reference and declares no bindable variables, so it has no setters.
 */
public abstract class RecyclerBinding2 extends l_2 {
  public RecyclerBinding2(d_2 _bindingComponent, View _root,
      RecyclerView colorPickerRecycler) {
    super(0, _root, _bindingComponent) ;
    this.colorPickerRecycler = colorPickerRecycler;
  }

  public final RecyclerView colorPickerRecycler;

  public static final int DEFAULT_INDEX = 0;
}
