/*
 * Supplies the binding callbacks for ten views held by ScrollableListBindingBase; the constructor
 * forwards those views unchanged in the order received. None of the callbacks writes to a view.
 * executeBindings clears the dirty flags, invalidateAll sets flag 1 and calls requestRebind, and
 * hasPendingBindings reports whether any flag is set. setVariable and onFieldChange ignore their
 * input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class LayersDetailBinding extends ScrollableListBindingBase {

    /**
     * Uses slots 1 to 10, so an array indexed through this map needs at least eleven entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layers_list, 1);
        sViewsWithIds.put(R.id.add_layers_row, 2);
        sViewsWithIds.put(R.id.add_image, 3);
        sViewsWithIds.put(R.id.action_button_bar_layout, 4);
        sViewsWithIds.put(R.id.save_copy_btn, 5);
        sViewsWithIds.put(R.id.edit_info_button, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.description_layout, 8);
        sViewsWithIds.put(R.id.description_title, 9);
        sViewsWithIds.put(R.id.description_text, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field since nothing is observed, so no change triggers a rebind
        // from here.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Claims every variable id without keeping the value.
        return true;
    }

    /**
     * The argument order differs from the slot order in sViewsWithIds. Callers must follow this
     * parameter list, not the slot numbers.
     */
    public LayersDetailBinding(DataBindingComponent bindingComponent, View root, LinearLayout addLayersRow, RelativeLayout addImage, MaterialButton editInfoButton,
            LinearLayout actionButtonBarLayout, MaterialTextView descriptionText, MaterialTextView title, MaterialButton deleteButton, RecyclerView layersList, NestedScrollView descriptionLayout,
            MaterialButton descriptionTitle) {
        super(bindingComponent, root, addLayersRow, addImage, editInfoButton, actionButtonBarLayout, descriptionText, title,
            deleteButton, layersList, descriptionLayout, descriptionTitle);
    }
}
