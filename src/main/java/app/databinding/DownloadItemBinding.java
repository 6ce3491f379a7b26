package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.d_2;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Has no bound variables, so its flags only record that a rebind was requested.
 */
public final class DownloadItemBinding extends DownloadProgressBindingBase {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long mDirtyFlags;

  static {
    VIEW_ID_MAP.put(R.id_2.wrapper, 1);
    VIEW_ID_MAP.put(R.id_2.icon, 2);
    VIEW_ID_MAP.put(R.id_2.name_text, 3);
    VIEW_ID_MAP.put(R.id_2.description_text, 4);
    VIEW_ID_MAP.put(R.id_2.speed_label, 5);
    VIEW_ID_MAP.put(R.id_2.file_size_label, 6);
    VIEW_ID_MAP.put(R.id_2.status_block, 7);
    VIEW_ID_MAP.put(R.id_2.status_icon, 8);
    VIEW_ID_MAP.put(R.id_2.download_spinner, 9);
    VIEW_ID_MAP.put(R.id_2.download_progress_bar, 10);
  }

  public DownloadItemBinding(final d_2 bindingComponent, final View root,
      final MaterialTextView nameText, final ProgressBar downloadProgressBar,
      final ProgressBar downloadSpinner, final MaterialTextView fileSizeLabel,
      final ImageView statusIcon, final MaterialTextView speedLabel, final ImageView icon) {
    super(bindingComponent, root, nameText, downloadProgressBar, downloadSpinner, fileSizeLabel, statusIcon, speedLabel, icon);
  }

  @Override
  public boolean a0() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void d0() {
    synchronized(this) {
        // Any nonzero value keeps a0() true until V() runs.
        mDirtyFlags = 1;
    }
    n0();
  }

  @Override
  public boolean r0(int variableId, Object variable) {
    // Reports every variable id as set but stores nothing.
    return true;
  }

  @Override
  public void V() {
    // Clears the flags without writing to any view.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean j0(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
