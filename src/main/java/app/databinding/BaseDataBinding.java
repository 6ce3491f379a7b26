/*
 * Abstract ViewDataBinding base that reorders its constructor arguments into the order
 * ViewDataBinding's own constructor takes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  public BaseDataBinding(final int localFieldCount, final View root, final Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
