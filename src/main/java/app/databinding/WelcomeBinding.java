/*
 * Binds a welcome screen rooted at a ScrollView, mapping an illustration, a header, content text,
 * a continue button and terms text. Only the button and the terms view are passed on to
 * ButtonTextBindingBase. It has no variables, so the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class WelcomeBinding extends ButtonTextBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Slots 1 to 5 follow root slot 0; the constructor reads slots 4 and 5 for the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.illustration, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.continue_button, 4);
    sViewsWithIds.put(R.id.terms, 5);
  }

  public WelcomeBinding(View root) {
    // Six slots: the root plus the five ids above.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private WelcomeBinding(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[4], (MaterialTextView) bindings[5]);
    // These casts only verify the view types; the views are not kept.
    MaterialTextView content = (MaterialTextView) bindings[3];
    MaterialTextView header = (MaterialTextView) bindings[2];
    ImageView illustration = (ImageView) bindings[1];
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll replaces the -1 set above with 0x1 and requests a rebind, so the binding stays
    // pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings(  ) {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable
      ) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
