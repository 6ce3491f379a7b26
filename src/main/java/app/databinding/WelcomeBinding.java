package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Static layout binding with no variables, so V only clears the dirty bit and r0 accepts every id.
 */
public final class WelcomeBinding extends ButtonTextBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.illustration, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.continue_button, 4);
    sViewsWithIds.put(R.id.terms, 5);
  }

  public WelcomeBinding(View root) {
    // The 6 covers indices 0 to 5 read below. Index 0 is cast to ScrollView, and indices 1 to 5
    // come from sViewsWithIds.
    this(root, l_2.h0(root, 6, null, sViewsWithIds));
  }

  private WelcomeBinding(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[4], (MaterialTextView) bindings[5]);
    // These casts only verify the view types; the views are not kept.
    MaterialTextView content = (MaterialTextView) bindings[3];
    MaterialTextView header = (MaterialTextView) bindings[2];
    ImageView illustration = (ImageView) bindings[1];
    // All bits stay set until d0 narrows the flags to 0x1.
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    q0(root);
    d0();
  }

  @Override
  public final void V(  ) {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean j0(int localFieldId, int localFieldId_variable, Object variable
      ) {
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    n0();
  }

  @Override
  public final boolean r0(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
