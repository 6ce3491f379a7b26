package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

public final class ActivitiesSheetBinding extends TwoListBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.bottom_sheet_drag_handle, 1);
    VIEW_IDS.put(R.id.recents_list, 2);
    VIEW_IDS.put(R.id.activities_list, 3);
  }

  public long dirtyFlags = -1L;

  public ActivitiesSheetBinding(View root) {
    // 4 is one more than the highest slot in VIEW_IDS, which is 3.
    this(root, l_2.h0(root, 4, null, VIEW_IDS));
  }

  private ActivitiesSheetBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
    ImageView bottomSheetDragHandle = (ImageView) bindings[1];
    LinearLayout bottomSheet = (LinearLayout) bindings[0];
    bottomSheet.setTag(null);
    q0(root);

    d0();
  }

  /**
   * No variables are bound, so a rebind only clears the pending bit.
   */
  @Override
  public final void V() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean a0() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets a single pending bit, so a0 reports true until the first rebind clears it.
   */
  @Override
  public final void d0() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    n0();
  }

  @Override
  public final boolean j0(int localFieldId, int fieldId, Object object) {

        return false;
  }

  @Override
  public final boolean r0(int variableId, Object variable) {

        return true;
  }

}
