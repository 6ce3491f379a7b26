/*
 * Binds a note editor layout whose ScrollView root holds title and notes text inputs with their
 * layouts. It has no variables, so its binding cycle only sets and clears a dirty flag. Views are
 * found once through mapBindings and passed to TextInputFormBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalsatix.android.gaiagps.pro.R;

public final class NoteEditorBinding extends TextInputFormBinding {
  public static final SparseIntArray sViewsWithIds;
  
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Each id maps to its slot in the bindings array, and slot 0 is the root, so the array needs 5
    // entries.
    sparseIntArray.put(R.id.title_layout, 1);
    sparseIntArray.put(R.id.title, 2);
    sparseIntArray.put(R.id.notes_layout, 3);
    sparseIntArray.put(R.id.notes, 4);
  }
  
  public long mDirtyFlags;
  
  public NoteEditorBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }
  
  // the layout's views are mapped once and handed to the base binding
  private NoteEditorBinding(View root, Object[] bindings) {
    // Slots 4, 2 and 1 go to the base, while the notes layout in slot 3 is read but kept only as a
    // local.
    super(null, root, (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
    TextInputLayout notesLayout = (TextInputLayout) bindings[3];
    // Starts at -1 so every bit reads as dirty until invalidateAll below narrows it to 0x1.
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every id as set.
    boolean variableSet = true;
      return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
