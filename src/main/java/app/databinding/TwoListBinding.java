/*
 * Abstract binding that holds two RecyclerView references, a primary list and a secondary list, as
 * final fields set once in the constructor, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class TwoListBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final androidx.recyclerview.widget.RecyclerView mPrimaryList;
  public final androidx.recyclerview.widget.RecyclerView mSecondaryList;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TwoListBinding(DataBindingComponent bindingComponent, View root,
      androidx.recyclerview.widget.RecyclerView PrimaryList, androidx.recyclerview.widget.RecyclerView SecondaryList) {
    // Passes 0 observable fields, matching LOCAL_FIELD_COUNT.
    super(bindingComponent, root, 0);
          mPrimaryList = PrimaryList;
          mSecondaryList = SecondaryList;
  }
}
