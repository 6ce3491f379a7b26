/*
 * Binding for a donation layout that has no variables. The button and layout come ready through
 * the constructor and go to ButtonLayoutBinding, setVariable accepts any id without storing
 * anything, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class DonationBinding extends ButtonLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not invalidate; invalidateAll sets it to 0x1 and
     * requests a rebind.
     */
    public long mDirtyFlags;

    public DonationBinding(DataBindingComponent bindingComponent, View root,
                           MaterialButton button, ConstraintLayout layout) {

        super(bindingComponent, root, button, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Assigns slots 1 to 3 to the icon, description text and button ids; this class's
        // constructor does not read the table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trail_donation_icon, 1);
        sViewsWithIds.put(R.id.donation_description_text, 2);
        sViewsWithIds.put(R.id.donation_button, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
}
