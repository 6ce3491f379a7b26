/*
 * Binding for a download row layout that binds no variables. It maps ten view ids to slots, passes
 * its views to DownloadProgressBindingBase, and tracks only whether a rebind is pending. Any
 * variable is accepted and ignored, and executeBindings() only clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class DownloadItemBinding extends DownloadProgressBindingBase {
  /**
   * Filled once in the static block, with slot indexes 1 to 10, one for each view id.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long mDirtyFlags;

  static {
    VIEW_ID_MAP.put(R.id.wrapper, 1);
    VIEW_ID_MAP.put(R.id.icon, 2);
    VIEW_ID_MAP.put(R.id.name_text, 3);
    VIEW_ID_MAP.put(R.id.description_text, 4);
    VIEW_ID_MAP.put(R.id.speed_label, 5);
    VIEW_ID_MAP.put(R.id.file_size_label, 6);
    VIEW_ID_MAP.put(R.id.status_block, 7);
    VIEW_ID_MAP.put(R.id.status_icon, 8);
    VIEW_ID_MAP.put(R.id.download_spinner, 9);
    VIEW_ID_MAP.put(R.id.download_progress_bar, 10);
  }

  public DownloadItemBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialTextView nameText, final ProgressBar downloadProgressBar,
      final ProgressBar downloadSpinner, final MaterialTextView fileSizeLabel,
      final ImageView statusIcon, final MaterialTextView speedLabel, final ImageView icon) {
    super(bindingComponent, root, nameText, downloadProgressBar, downloadSpinner, fileSizeLabel, icon, speedLabel, statusIcon);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value, because executeBindings() reads
    // nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind, and it makes hasPendingBindings() false again.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever marks this binding dirty.
    return false;
  }
}
