// Opens ViewDataBinding's protected set-up steps to com.dalsatix.DataBinderMapperImpl, whose layout cases build the bindings in place.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ViewDataBindingAccess {
  private ViewDataBindingAccess() {
  }

  public static Object[] mapBindings(View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }

  public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
    binding.setContainedBinding(included);
  }
}
