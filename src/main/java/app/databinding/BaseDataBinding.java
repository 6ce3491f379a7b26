package app.databinding;

import android.view.View;

import androidx.databinding.l_2;

public abstract class BaseDataBinding extends l_2 {
  /**
   * Hands its arguments to the base constructor in the same order.
   */
  public BaseDataBinding(final int localFieldCount, final View root, final Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
