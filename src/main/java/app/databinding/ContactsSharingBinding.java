/*
 * Binding for a sharing screen whose views are all held by SearchBarBindingBase; it binds no
 * variables and observes nothing, so its dirty flag only records whether a rebind was asked for.
 * invalidateAll sets the single flag and requests a rebind, executeBindings clears it without
 * writing to any view, and hasPendingBindings reports whether the flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalsatix.android.gaiagps.pro.R;

public final class ContactsSharingBinding extends SearchBarBindingBase {

  /**
   * Maps each layout view id to a fixed slot index, 2 through 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.email_label, 3);
    sViewsWithIds.put(R.id.add_contact, 4);
    sViewsWithIds.put(R.id.email_entry, 5);
    sViewsWithIds.put(R.id.add_email, 6);
    sViewsWithIds.put(R.id.email_list, 7);
    sViewsWithIds.put(R.id.message, 8);
    sViewsWithIds.put(R.id.permissions_level_picker, 9);
    sViewsWithIds.put(R.id.loading_view, 10);
  }

  @Override
  public final void executeBindings() {
    // Resetting the flag is the whole job, because no variable or observed field exists to write
    // into a view.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // no variables are declared, so every variable counts as set
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public ContactsSharingBinding(DataBindingComponent bindingComponent, View root, ImageButton addContact, ImageButton addEmail,
      EditText emailEntry, RecyclerView emailList, View header, RelativeLayout loadingView, EditText message,
      MaterialButtonToggleGroup permissionsLevelPicker) {
    super(bindingComponent, root, addContact, addEmail, emailEntry, emailList, header, loadingView, message,
        permissionsLevelPicker);
  }
}
