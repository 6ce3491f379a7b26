/*
 * Notes row binding with no bound expressions: the constructor resolves four slots, passes the
 * notes field, icon and title to InfoRowBinding, and queues one rebind, which only clears the
 * dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class NotesBinding extends InfoRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to bit 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.notes_icon, 1);
        sViewsWithIds.put(R.id.notes_title, 2);
        sViewsWithIds.put(R.id.notes_field, 3);
    }

    public NotesBinding(View root) {
        // Slot 0 is the root LinearLayout; slots 1 to 3 are found through the ids in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private NotesBinding(View root, Object[] bindings) {
        // The argument order is field, icon, title, which differs from the slot order of 1 icon, 2
        // title, 3 field.
        super(null, root, (MaterialTextView) bindings[3], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 10 is accepted; the value must be an ElementViewModel or the cast throws, and it
        // is not kept.
        if (10 == variableId) {
            ElementViewModel viewModel = (ElementViewModel) value;
            return true;
        }
        return false;
    }
}
