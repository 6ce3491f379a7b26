/*
 * Binds a two-button layout with no variables: the constructor finds both buttons by id, passes
 * them to the base class with the download button first, and schedules a first rebind that only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class ViewMapOverlaysBinding extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the two buttons take slots 1 and 2 of the three-slot
        // array.
        sViewsWithIds.put(R.id.overlays_button, 1);
        sViewsWithIds.put(R.id.download_maps_button, 2);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, as no variables are declared.
        return true;
    }

    public ViewMapOverlaysBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewMapOverlaysBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding in the root's tag lets it be found from the view later.
        setRootTag(root);
        // Replaces the all-ones start flags with 0x1, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
