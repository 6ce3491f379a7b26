/*
 * Concrete color picker binding. The public constructor maps a two-slot array from the root,
 * passes slot 1 to the base as the RecyclerView, clears the root layout's tag, sets the root tag
 * and invalidates. It binds no variables, so the flags only record that invalidateAll asked for a
 * pass, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

public final class RecyclerBindingImpl extends ColorPickerRecyclerBinding {

        public static final SparseIntArray VIEW_IDS;
static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.colorPickerRecycler, 1);
        }

        /**
         * Starts at -1 so the binding counts as pending from the start; the constructor's
         * invalidateAll replaces the value with 0x1.
         */
        public long dirtyFlags = -1L;

  public RecyclerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEW_IDS));
  }

  // The bindings are mapped before the base constructor runs.
  private RecyclerBindingImpl(View root, Object[] BUFFER) {
        super(null, root, (RecyclerView) BUFFER[1]);

    // initialize components
        ((ConstraintLayout) BUFFER[0]).setTag(null);
            setRootTag(root);
            this.invalidateAll();
        }

          @Override
        public final void executeBindings() {
            synchronized(this) {
                this.dirtyFlags = 0;
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                this.dirtyFlags = 0x1L;
            }
            this.requestRebind();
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
