/*
 * Binds a bottom-sheet layout holding a drag handle and two RecyclerViews, handing both lists to
 * the TwoListBinding superclass. No data variables are bound, so the dirty flag only tracks
 * whether a rebind pass is pending, and executeBindings merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

public final class ActivitiesSheetBinding extends TwoListBinding {
  /**
   * Maps layout view ids to slot indexes 1 to 3 in the array from mapBindings; slot 0 is not
   * listed here and is read as the LinearLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.bottom_sheet_drag_handle, 1);
    VIEW_IDS.put(R.id.recents_list, 2);
    VIEW_IDS.put(R.id.activities_list, 3);
  }

  public long dirtyFlags = -1L;

  public ActivitiesSheetBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
  }

  private ActivitiesSheetBinding(View root, Object[] bindings) {
    // Slot 3 (the activities list) goes first and slot 2 (the recents list) second, so swapping
    // the indexes would swap which list the superclass receives in each position.
    super(null, root, (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
    ImageView bottomSheetDragHandle = (ImageView) bindings[1];
    LinearLayout bottomSheet = (LinearLayout) bindings[0];
    bottomSheet.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {

        return true;
  }

}
