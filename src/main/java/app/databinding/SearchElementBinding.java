/*
 * Binds a LinearLayout container whose start and end padding are computed from two dimension
 * resources. setVariable accepts one model id but keeps nothing, so only invalidateAll, which sets
 * bit 0x2, leads executeBindings to apply the padding. Flags are read and cleared under the
 * object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public final class SearchElementBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;
  /**
   * Starts at 0 and the constructor does not invalidate, so padding is applied only after
   * invalidateAll and a rebind.
   */
  public long mDirtyFlags;
  
  public SearchElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      // The cast throws ClassCastException for a non-null value of another type, while null
      // passes.
      ElementPageViewModel model = (ElementPageViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Padding is recomputed from resources on each pass with bit 0x2, not cached.
    if ((dirtyFlags & 0x2L) != 0) {
      // both the end and the start padding become the medium search padding minus the action button margin
      View endView = this.container;
      // getDimension gives pixels as a float. For example, 48.0 minus 12.0 gives 36.0, which the
      // adapter turns into the int that setPaddingRelative takes.
      float paddingEnd = endView.getResources()
          .getDimension(R.dimen.search_element_padding_medium)
          - this.container.getResources().getDimension(R.dimen.action_button_margin);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(endView, paddingEnd);
      // startView is the same container, and the value is computed again rather than reusing
      // paddingEnd.
      View startView = this.container;
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(startView, startView.getResources()
          .getDimension(R.dimen.search_element_padding_medium)
          - this.container.getResources().getDimension(R.dimen.action_button_margin));
    }
  }
}
