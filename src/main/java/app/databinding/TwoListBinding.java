package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

/**
 * Holds two RecyclerViews and declares no bound variables or observable fields. LOCAL_FIELD_COUNT
 * 0 matches the 0 passed to the superclass.
 */
abstract public class TwoListBinding extends l_2 {

  public static final int LOCAL_FIELD_COUNT;

  public final androidx.recyclerview.widget.RecyclerView mPrimaryList;
  public final androidx.recyclerview.widget.RecyclerView mSecondaryList;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TwoListBinding(d_2 bindingComponent, View root,
      androidx.recyclerview.widget.RecyclerView PrimaryList, androidx.recyclerview.widget.RecyclerView SecondaryList) {
    super(0, root, bindingComponent);
          mPrimaryList = PrimaryList;
          mSecondaryList = SecondaryList;
  }
}
